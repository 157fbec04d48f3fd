/*
 * Exercises the community screens under Robolectric against the backend's in-memory store: the
 * neighbourhood circle and its comments, publishing posts with photos, the user's own and liked
 * posts, event sign-up, surveys and house listings. Each test opens a screen by intent and waits
 * for network answers by idling the main looper. It taps views found by id and shown text, then
 * reads store tables to check what the app sent. A @Before hook writes the property-side
 * preferences the screens read, so tests run as member 10001 of region 2001 unless tenant()
 * switches to member 10002. Pickers are driven through the latest dialog, and photos through a
 * picker result built in the test.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zallero.daming.activity.CommunityPartyActivity;
import com.zallero.daming.activity.HouseLeaseActivity;
import com.zallero.daming.activity.HouseLeaseDetailsActivity;
import com.zallero.daming.activity.InvestigationActivity;
import com.zallero.daming.activity.InvestigationVolumeActivity;
import com.zallero.daming.activity.LaunchHouseLeaseActivity;
import com.zallero.daming.activity.MoveAboutDetailsActivity;
import com.zallero.daming.activity.MoveAboutSignUpActivity;
import com.zallero.daming.activity.MyHouseLeaseActivity;
import com.zallero.daming.activity.MyMoveActivity;
import com.zallero.daming.activity.MyNeighborhoodCircleActivity;
import com.zallero.daming.activity.NeighborhoodCircleActivity;
import com.zallero.daming.activity.NeighborhoodCircleDetailsActivity;
import com.zallero.daming.activity.PublishDynamicProposalActivity;
import com.zallero.daming.bean.NeighborhoodCircleBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The neighbourhood circle, publishing a post, my circle, community events, surveys and
 * house rental, each started as its caller starts it, against the backend stand-in.
 */
public class CommunityTest extends AppTestBase {

    /** The property side's preferences, as HomeFragment writes them once the user's community is found. */
    @Before
    public void chooseCommunity() {
        // Issues a token in the store for this phone, so requests carrying wgToken are accepted;
        // commit writes at once, so the screen started next already sees every value.
        App.getShare().edit().putString("wgToken", server.store().issueToken("13800000001"))
                .putString("memberId", "10001").putString("regionId", "2001")
                .putString("regionName", "大明花园").commit();
    }

    /**
     * Starts a screen with a bare intent, for screens that need no extras.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return start(type, intent(type));
    }

    /** The texts of the shown views under a view, joined by "|". */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden and gone subtrees are skipped, so rows off screen or collapsed never match;
        // buttons are TextViews too, so their labels are collected as well.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each text is followed by '|', which lets callers match a whole run such as "Demo User|"
        // plus the comment text and its own '|', rather than a fragment of a longer text.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first shown view under root with this id whose texts contain this text. */
    private static View find(View root, int id, String text) {
        // Depth-first, parent before children, so when a row and a view inside it share the id,
        // the outer row comes first.
        List<View> found = new ArrayList<>();
        search(root, id, text, found);
        // Fails the test, naming the text sought, instead of returning null.
        assertFalse("no view " + text, found.isEmpty());
        return found.get(0);
    }

    private static void search(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        // texts covers the whole subtree, so a row matches when any shown child holds the text; an
        // empty text matches every shown view with that id, which pickPhotos relies on.
        if (view.getId() == id && texts(view).contains(text)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) search(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    /** Taps a view that has no repeat guard. */
    private static void press(View view) {
        // Unlike click, it does not wait out the 1.6 s spacing since the last click, so it suits
        // views with no repeat guard; it still runs posted main-thread work before returning.
        assertTrue(view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view until the data it needs has come, that is until the tap shows no refusal. */
    private static void pressLoaded(View view) throws InterruptedException {
        // Each round clears the toast record first, so a null toast after the tap means the screen
        // accepted it; otherwise waitFor sleeps, idles the looper and taps again, up to its 10 s
        // limit, so the view may be tapped several times.
        waitFor("data behind " + view, () -> {
            ShadowToast.reset();
            press(view);
            return toast() == null;
        });
    }

    /** Taps the title bar's right-hand text. */
    private static void right(Activity activity, int titleBar, String text) throws InterruptedException {
        // The bar's last child is taken as its right-hand text, and the assert fails early if the
        // layout order puts something else there.
        ViewGroup bar = activity.findViewById(titleBar);
        View right = bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(text, ((TextView) right).getText().toString());
        // Goes through click, not press, so this tap waits out the spacing since the previous
        // click.
        click(right);
    }

    /** Chooses this row in the open picker and confirms it. */
    private static void choose(int index) {
        // The first ListView in the latest dialog is the picker's column; performItemClick with a
        // null view selects the row at index.
        ListView column = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        column.performItemClick(null, index, index);
        // Climbs two levels from the column and takes that container's first child as the button
        // bar, whose last child is the confirm button; a change in that nesting breaks this
        // lookup.
        ViewGroup bar = (ViewGroup) ((ViewGroup) column.getParent().getParent()).getChildAt(0);
        press(bar.getChildAt(bar.getChildCount() - 1));
    }

    /**
     * Depth-first with the parent checked first, so the outermost match is returned; null when
     * nothing under view has the type.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The view of a pager's page, once the pages are there. */
    private static View page(ViewPager pager, int position) throws InterruptedException {
        // Waits until the pager has an adapter, then casts it to FragmentPagerAdapter and takes
        // the view of the fragment at that position.
        waitFor("pages", () -> pager.getAdapter() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Picks these files in the system picker the screen opened. */
    private static void pickPhotos(Activity activity, int grid, String... names) throws Exception {
        // The empty text picks the first shown add cell in the grid; the dialog's album button
        // then makes the screen fire a picker intent, taken as the next started activity.
        press(find(activity.findViewById(grid), R.id.tv_grid_add, ""));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_album));
        Intent picker = next(activity);
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds three bytes, the last being the name's length, so later checks
                // can tell which photo was uploaded: kitchen.jpg gives 11.
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) name.length()});
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first file creates the ClipData with an image/jpeg type and later files are
            // added as items, so several picks arrive as one multi-item result; with no names the
            // clip stays null.
            if (clip == null) clip = new ClipData(name, new String[]{"image/jpeg"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers an OK result to the exact intent the screen fired; the screen then prepares the
        // images and toasts when done, which the wait below looks for.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        waitForToast("图片准备完毕");
    }

    private static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        // A field may hold a nested object, matched by its id, or a plain value, matched as a
        // string; rows lacking the field never match. For example, a row whose blog is an object
        // with id 1 matches rows(table, "blog", "1"). The rows returned are the store's own
        // objects.
        for (JsonObject row : server.store().table(table)) {
            JsonObject o = row.has(field) && row.get(field).isJsonObject() ? row.getAsJsonObject(field) : null;
            String v = o != null ? o.get("id").getAsString() : row.has(field) ? row.get(field).getAsString() : null;
            if (value.equals(v)) out.add(row);
        }
        return out;
    }

    @Test
    public void postsOfATopicOpenCommentReplyAndLike() throws Exception {
        NeighborhoodCircleActivity circle = open(NeighborhoodCircleActivity.class);
        TabLayout tabs = circle.findViewById(R.id.tab_title_neighborhood_circle);
        // Tabs are added only once the topics load, so their count is awaited before any title is
        // read.
        waitFor("topics", () -> tabs.getTabCount() == 3);
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("邻里互助", tabs.getTabAt(2).getText());
        tabs.getTabAt(2).select();
        // Selecting a tab posts work to the main looper; idling runs it so the page has switched
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View topic = page(circle.findViewById(R.id.viewpager_neighborhood_circle), 2);
        waitFor("posts", () -> texts(topic).contains("谁家的小猫走丢了"));
        // A different post being absent checks that this page lists only its topic's posts rather
        // than every post.
        assertFalse(texts(topic).contains("儿童自行车"));

        press(find(topic, R.id.rl_item_dynamic_layout, "谁家的小猫走丢了"));
        // The row tap only fires an intent; starting the screen from it gives the details screen
        // that intent's extras.
        NeighborhoodCircleDetailsActivity details = start(NeighborhoodCircleDetailsActivity.class, next(circle));
        View comments = details.findViewById(R.id.rv_dynamic_details_comment);
        waitFor("comments", () -> texts(comments).contains("我在2号楼也看到了"));

        // An empty comment is refused by toast before any request is sent.
        press(details.findViewById(R.id.tv_dynamic_details_publish));
        assertEquals("请填写要评论的内容", toast());
        type(details, R.id.etv_dynamic_details_comment, "已经转发到业主群了");
        press(details.findViewById(R.id.tv_dynamic_details_publish));
        waitFor("comment", () -> texts(comments).contains("已经转发到业主群了"));

        // Tapping a comment opens a reply popup rather than a new screen; its texts are checked
        // with the '|' separators that texts adds.
        press(find(comments, R.id.rl_item_dynamic_details_comment_layout, "已经转发到业主群了"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View thread = popup.getContentView();
        assertTrue(popup.isShowing());
        assertTrue(texts(thread).contains("1楼的回复|"));
        assertTrue(texts(thread).contains("Demo User|已经转发到业主群了|"));
        ((TextView) thread.findViewById(R.id.etv_pop_dynamic_reply_comment)).setText("猫找到了，谢谢大家");
        press(thread.findViewById(R.id.tv_pop_dynamic_reply_publish));
        waitFor("reply", () -> texts(comments).contains("猫找到了，谢谢大家"));

        press(details.findViewById(R.id.rbtn_dynamic_details_collection));
        waitForToast("收藏成功");
        // After the like the button stays disabled, so the same post cannot be liked twice from
        // this screen.
        assertFalse(details.findViewById(R.id.rbtn_dynamic_details_collection).isEnabled());
        // Exactly one BlogFavorite for blog 1, owned by member 10001, whose customer field is a
        // nested object here.
        List<JsonObject> likes = rows("BlogFavorite", "blog", "1");
        assertEquals(1, likes.size());
        assertEquals("10001", likes.get(0).getAsJsonObject("customer").get("id").getAsString());
        // The reply count for blog 1 includes the comment and the reply sent above.
        assertEquals(3, rows("BlogReply", "blog", "1").size());
    }

    @Test
    public void publishAPostWithAPhotoAndFindIt() throws Exception {
        View all = page(open(NeighborhoodCircleActivity.class).findViewById(R.id.viewpager_neighborhood_circle), 0);
        RecyclerView posts = all.findViewById(R.id.xrv_frag_give_water_order);
        // Counts the all page's items before publishing, so the check at the end can show the
        // reload adds exactly one.
        waitFor("all posts", () -> posts.getAdapter().getItemCount() > 0);
        int before = posts.getAdapter().getItemCount();
        PublishDynamicProposalActivity publish = open(PublishDynamicProposalActivity.class);
        // Publishing with no content is refused by toast first.
        right(publish, R.id.titleBar_neighborhood_circle, "发布");
        assertEquals("请填写发表内容", toast());
        type(publish, R.id.etv_dynamic_content, "周六上午社区义诊，在活动室");
        // The topic picker needs the topics from the server, so the tap is repeated until the
        // screen stops refusing it.
        pressLoaded(publish.findViewById(R.id.ll_choice_topic_layout));
        // Row 0 is the first topic offered; the blogGroup check below expects that topic to have
        // id 2.
        choose(0);
        assertEquals("闲置转让", ((TextView) publish.findViewById(R.id.tv_dynamic_topic_name)).getText().toString());
        pickPhotos(publish, R.id.rv_dynamic_picture, "clinic.jpg");
        right(publish, R.id.titleBar_neighborhood_circle, "发布");
        waitForToast("发表成功");
        assertTrue(publish.isFinishing());

        // Finds the new post among member 10001's Blog rows by its text prefix; get() fails the
        // test if none matches.
        JsonObject post = rows("Blog", "customer", "10001").stream()
                .filter(r -> r.get("name").getAsString().startsWith("周六上午社区义诊")).findFirst().get();
        assertEquals("2", post.get("blogGroup").getAsString());
        assertEquals("2001", post.get("region").getAsString());
        String url = post.get("image").getAsString();
        // The stored upload, looked up by the URL's last path segment, still holds the three bytes
        // pickPhotos wrote.
        assertEquals(3, server.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length);

        // The open circle reloads on the publish: each post shows once.
        waitFor("all posts", () -> texts(all).contains("周六上午社区义诊，在活动室"));
        // Were the reload to append instead of replace, the count would grow by far more than one.
        assertEquals(before + 1, posts.getAdapter().getItemCount());
    }

    @Test
    public void myPostsAndLikedPosts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNeighborhoodCircleActivity.class);
        // The name shown comes from this extra, as the assert below checks; the image extra is
        // passed empty.
        intent.putExtra("mImage", "");
        intent.putExtra("mUserName", "Demo User");
        MyNeighborhoodCircleActivity mine = start(MyNeighborhoodCircleActivity.class, intent);
        assertEquals("Demo User", ((TextView) mine.findViewById(R.id.tv_my_dynamic_name)).getText().toString());
        ViewPager pager = mine.findViewById(R.id.vp_my_neighborhood_circle);
        View posts = page(pager, 0);
        waitFor("my posts", () -> texts(posts).contains("楼下新开了一家早餐店"));
        // A post shown elsewhere being absent checks that this page does not list every post.
        assertFalse(texts(posts).contains("谁家的小猫走丢了"));

        ((TabLayout) mine.findViewById(R.id.tl_my_neighborhood_circle)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View liked = page(pager, 1);
        waitFor("liked posts", () -> texts(liked).contains("出一辆九成新儿童自行车"));
        press(find(liked, R.id.rl_item_dynamic_layout, "出一辆九成新儿童自行车"));
        // The liked row passes its post to the details screen as a serializable extra, so reading
        // it shows which post was tapped without starting that screen.
        NeighborhoodCircleBean.ListBean post = (NeighborhoodCircleBean.ListBean) next(mine).getSerializableExtra("dataBean");
        assertEquals("2", post.getId());
    }

    @Test
    public void signUpForAnEventAndFindItUnderMyEvents() throws Exception {
        CommunityPartyActivity party = open(CommunityPartyActivity.class);
        View list = party.findViewById(R.id.xrv_community_party_list);
        waitFor("events", () -> texts(list).contains("中秋邻里游园会"));
        assertTrue(texts(list).contains("春季植树活动"));

        press(find(list, R.id.rl_item_move_about_layout, "春季植树活动"));
        MoveAboutDetailsActivity over = start(MoveAboutDetailsActivity.class, next(party));
        TextView closed = over.findViewById(R.id.tv_move_about_sign_up);
        // An event whose sign-up is over shows its closed label on a disabled button.
        assertEquals("报名已结束", closed.getText().toString());
        assertFalse(closed.isEnabled());

        press(find(list, R.id.rl_item_move_about_layout, "中秋邻里游园会"));
        MoveAboutDetailsActivity details = start(MoveAboutDetailsActivity.class, next(party));
        assertEquals("小区中心广场", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        press(details.findViewById(R.id.tv_move_about_sign_up));
        MoveAboutSignUpActivity signUp = start(MoveAboutSignUpActivity.class, next(details));
        // The room picker needs the member's rooms from the server first, so the tap is repeated
        // until it is accepted.
        pressLoaded(signUp.findViewById(R.id.tv_sign_up_room));
        choose(0);
        assertEquals("3号楼2单元501", ((TextView) signUp.findViewById(R.id.tv_sign_up_room)).getText().toString());
        type(signUp, R.id.et_sign_up_phone, "13800000001");
        type(signUp, R.id.et_sign_up_num, "2");
        press(signUp.findViewById(R.id.tv_activity_sign_up));
        // Room, phone and count are filled first, so the refusal is for the missing name alone.
        assertEquals("请填写姓名", toast());
        type(signUp, R.id.et_sign_up_name, "张三");
        press(signUp.findViewById(R.id.tv_activity_sign_up));
        waitForToast("报名成功");
        assertTrue(signUp.isFinishing());
        List<JsonObject> signs = rows("ActivitySign", "activity", "1");
        // Takes the latest ActivitySign for event 1, since rows already in the table may match;
        // customer is a plain id here, which rows handles as well as nested ones.
        JsonObject sign = signs.get(signs.size() - 1);
        assertEquals("10001", sign.get("customer").getAsString());
        assertEquals("2", sign.get("signNum").getAsString());

        MyMoveActivity myEvents = open(MyMoveActivity.class);
        View mine = myEvents.findViewById(R.id.xrv_community_party_list);
        waitFor("my events", () -> texts(mine).contains("中秋邻里游园会"));
        assertFalse(texts(mine).contains("春季植树活动"));
        press(find(mine, R.id.rl_item_move_about_layout, "中秋邻里游园会"));
        // Opening from my events marks the details intent with isMy true.
        assertTrue(next(myEvents).getBooleanExtra("isMy", false));
    }

    @Test
    public void answerASurveyAndTheServerHoldsTheAnswers() throws Exception {
        InvestigationActivity surveys = open(InvestigationActivity.class);
        View list = surveys.findViewById(R.id.xrv_investigation_list);
        waitFor("surveys", () -> texts(list).contains("小区停车管理满意度调查"));
        press(find(list, R.id.rl_item_investigation_layout, "小区停车管理满意度调查"));
        InvestigationVolumeActivity volume = start(InvestigationVolumeActivity.class, next(surveys));
        TextView title = volume.findViewById(R.id.tv_topic_title);
        View options = volume.findViewById(R.id.rv_volume_topic);
        // The first question's title appears once the questions load.
        waitFor("questions", () -> "1、您对停车管理是否满意".contentEquals(title.getText()));

        press(volume.findViewById(R.id.tv_topic_right));
        // Moving on with no option chosen is refused by toast.
        assertEquals("请选择", toast());
        press(find(options, R.id.ll_item_investigation_topic_layout, "满意"));
        // Two options are tapped on the first question, yet its stored content below is the single
        // value 12, while the second question's two picks are stored comma-joined as 21,23.
        press(find(options, R.id.ll_item_investigation_topic_layout, "一般"));
        press(volume.findViewById(R.id.tv_topic_right));
        assertEquals("2、您希望改进哪些方面", title.getText().toString());
        // An option chosen and then unchosen leaves the question unanswered.
        press(find(options, R.id.ll_item_investigation_topic_layout, "车位数量"));
        press(find(options, R.id.ll_item_investigation_topic_layout, "车位数量"));
        press(volume.findViewById(R.id.tv_topic_right));
        assertEquals("请选择", toast());
        press(find(options, R.id.ll_item_investigation_topic_layout, "车位数量"));
        press(find(options, R.id.ll_item_investigation_topic_layout, "夜间照明"));
        press(volume.findViewById(R.id.tv_topic_right));
        assertEquals("3、其他建议", title.getText().toString());
        press(volume.findViewById(R.id.tv_topic_right));
        // The free-text question refuses an empty answer.
        assertEquals("请填写内容", toast());
        type(volume, R.id.et_question, "增加充电桩");
        press(volume.findViewById(R.id.tv_topic_right));
        // The last step asks for confirmation in a dialog, and only its confirm button sends the
        // answers.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_determine));
        waitForToast("提交成功");
        assertTrue(volume.isFinishing());

        List<JsonObject> answers = rows("PollLog", "poll", "1");
        // Three PollLog rows for poll 1 in question order: choice ids in content, and the typed
        // text in answer.
        assertEquals(3, answers.size());
        assertEquals("12", answers.get(0).get("content").getAsString());
        assertEquals("21,23", answers.get(1).get("content").getAsString());
        assertEquals("增加充电桩", answers.get(2).get("answer").getAsString());
    }

    @Test
    public void publishAListingWithPhotosThenTheApprovedOneIsBrowsed() throws Exception {
        HouseLeaseActivity browse = open(HouseLeaseActivity.class);
        View offers = browse.findViewById(R.id.xrv_house_lease_list);
        waitFor("listings", () -> texts(offers).contains("阳光两居 拎包入住"));
        right(browse, R.id.titleBar_house_lease, "我的发布");
        MyHouseLeaseActivity mine = start(MyHouseLeaseActivity.class, next(browse));
        right(mine, R.id.titleBar_my_house_lease, "发布");
        LaunchHouseLeaseActivity launch = start(LaunchHouseLeaseActivity.class, next(mine));

        // The room list comes from the server, so the tap is repeated until the picker opens.
        pressLoaded(launch.findViewById(R.id.tv_launch_lease_room));
        choose(0);
        type(launch, R.id.et_launch_lease_title, "精装三居 南北通透");
        press(launch.findViewById(R.id.tv_launch_lease_type));
        // Type row 3 is stored below as roomMode fullsale, and pay-mode row 5 later shows in the
        // details' pay-mode text.
        choose(3);
        type(launch, R.id.et_launch_house_lease_price, "1200000");
        type(launch, R.id.et_launch_house_lease_contacts, "张三");
        type(launch, R.id.et_launch_lease_contact_mode, "13800000001");
        press(launch.findViewById(R.id.tv_launch_lease_elevator));
        choose(0);
        type(launch, R.id.et_launch_lease_heating_mode, "集中供暖");
        press(launch.findViewById(R.id.tv_launch_lease_pay_mode));
        choose(5);
        type(launch, R.id.et_launch_lease_property_right, "70");
        type(launch, R.id.et_launch_lease_room_oriented, "南北");
        type(launch, R.id.et_launch_lease_describe, "满五唯一，随时看房");
        press(launch.findViewById(R.id.btn_launch_lease_submission));
        // With every field filled but no photo, submission is refused by toast before any upload.
        assertEquals("无样版图片", toast());
        pickPhotos(launch, R.id.rv_launch_lease_picture, "room.jpg", "kitchen.jpg");
        // Deletes the first photo, room.jpg, so only kitchen.jpg is uploaded; the length byte
        // checked below tells the two apart, 11 against 8.
        press(((ViewGroup) launch.findViewById(R.id.rv_launch_lease_picture)).getChildAt(0).findViewById(R.id.tv_grid_delete));
        press(launch.findViewById(R.id.btn_launch_lease_submission));
        waitForToast("上传成功");
        assertTrue(launch.isFinishing());

        JsonObject listing = rows("RentalSale", "memberId", "10001").get(0);
        // A new listing waits as SUBMITTED; area is never typed on the form, yet the stored row
        // must hold 89.
        assertEquals("SUBMITTED", listing.get("roomStatus").getAsString());
        assertEquals("fullsale", listing.get("roomMode").getAsString());
        assertEquals("89", listing.get("area").getAsString());
        String image = listing.get("image").getAsString();
        assertEquals(1, image.split(",").length);
        assertEquals("kitchen.jpg".length(), server.store().file(image.substring(image.lastIndexOf('/') + 1)).bytes[2]);
        View myList = open(MyHouseLeaseActivity.class).findViewById(R.id.xrv_my_house_lease_list);
        waitFor("my listing", () -> texts(myList).contains("精装三居 南北通透"));
        View before = open(HouseLeaseActivity.class).findViewById(R.id.xrv_house_lease_list);
        waitFor("browse", () -> texts(before).contains("阳光两居 拎包入住"));
        // Browsing lists only approved listings, so the submitted one shows under mine but not
        // here yet.
        assertFalse(texts(before).contains("精装三居 南北通透"));

        // The property office approves the listing.
        listing.addProperty("roomStatus", "EXAMINATION_PASSED");
        HouseLeaseActivity after = open(HouseLeaseActivity.class);
        View approved = after.findViewById(R.id.xrv_house_lease_list);
        waitFor("approved listing", () -> texts(approved).contains("精装三居 南北通透"));
        press(find(approved, R.id.rl_item_house_lease_layout, "精装三居 南北通透"));
        HouseLeaseDetailsActivity details = start(HouseLeaseDetailsActivity.class, next(after));
        TextView payMode = details.findViewById(R.id.house_lease_details_pay_mode);
        // The details load after the screen starts, so the pay-mode text is awaited before the
        // type text is checked.
        waitFor("details", () -> "支付方式:全款".contentEquals(payMode.getText()));
        assertEquals("整价出售", ((TextView) details.findViewById(R.id.house_lease_details_type)).getText().toString());
    }

    /** A second member, as HomeFragment stores it for the tenant of 5号楼1单元302. */
    private static void tenant() {
        // Replaces the token and member id only, keeping region 2001 from the @Before hook.
        App.getShare().edit().putString("wgToken", server.store().issueToken("13800000002"))
                .putString("memberId", "10002").commit();
    }

    @Test
    public void aRefusedSignUpKeepsTheFormWithTheReason() throws Exception {
        tenant();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveAboutSignUpActivity.class);
        intent.putExtra("moveAboutId", "1");
        // The same form is sent twice by member 10002: the first answer succeeds and closes the
        // screen, the second is refused and leaves it open.
        for (String answer : new String[]{"报名成功", "您已报名该活动"}) {
            MoveAboutSignUpActivity signUp = start(MoveAboutSignUpActivity.class, intent);
            pressLoaded(signUp.findViewById(R.id.tv_sign_up_room));
            choose(0);
            type(signUp, R.id.et_sign_up_name, "李四");
            type(signUp, R.id.et_sign_up_phone, "13800000002");
            type(signUp, R.id.et_sign_up_num, "1");
            press(signUp.findViewById(R.id.tv_activity_sign_up));
            waitForToast(answer);
            assertEquals("报名成功".equals(answer), signUp.isFinishing());
        }
        // Only one ActivitySign row exists for member 10002, so the refused attempt stored
        // nothing.
        assertEquals(1, rows("ActivitySign", "customer", "10002").size());
    }

    @Test
    public void onlyTheOwnerOfTheRoomMayListIt() throws Exception {
        tenant();
        LaunchHouseLeaseActivity launch = open(LaunchHouseLeaseActivity.class);
        pressLoaded(launch.findViewById(R.id.tv_launch_lease_room));
        choose(0);
        assertEquals("5号楼1单元302", ((TextView) launch.findViewById(R.id.tv_launch_lease_room)).getText().toString());
        type(launch, R.id.et_launch_lease_title, "温馨一居");
        press(launch.findViewById(R.id.btn_launch_lease_submission));
        // Only the title is typed, yet the refusal names the missing owner right, so that check
        // runs before the other fields are checked, and the screen stays open.
        assertEquals("您无业主权限", toast());
        assertFalse(launch.isFinishing());
    }
}
