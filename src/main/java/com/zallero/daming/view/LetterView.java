/*
 * Builds a vertical index bar of 28 equal-height labels: "热", then A to Z, then "#". Tapping a
 * label passes its text to the registered CharacterClickListener.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallero.daming.R;

public class LetterView extends LinearLayout {

    private CharacterClickListener mListener;
    private Context mContext;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    private void initView() {
        String character = "热";
        addView(buildTextLayout(character));
        // The char loop runs from 'A' to 'Z' inclusive, which gives 26 labels between the first
        // entry and "#".
        for (char i = 'A'; i <='Z'; i++) {
            character = i + "";
            addView(buildTextLayout(character));
        }
        character = "#";
        addView(buildTextLayout(character));
    }

    private TextView buildTextLayout(final String character) {
        // A weight of 1 on every label splits the bar's height evenly among all 28 entries.
        LayoutParams params =new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setTextSize(14);
        textView.setClickable(true);
        textView.setText(character);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setCharacterListener is called are ignored; the "热" entry also
                // reports through clickCharacter with its own text.
                if (mListener != null) {
                    mListener.clickCharacter(character);
                }

            }
        });
        return textView;

    }

    public void setCharacterListener(CharacterClickListener listener) {
        mListener = listener;
    }

    public interface CharacterClickListener {
        /**
         * 选中某个字母
         *
         * @param character
         */
        public void clickCharacter(String character);

        /**
         * 选中热门
         */
        public void clickArrow();
    }

}
