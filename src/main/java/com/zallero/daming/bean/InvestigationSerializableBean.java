/*
 * Survey questions: a list of DataBean questions, each with an id, a title, a voteType and a list
 * of ContentBean options. The options are the only part of this type the code can change, through
 * their select flag. That flag starts false on every option.
 */
package com.zallero.daming.bean;

import java.util.List;

/**
 * 问卷题目 (queryPollVote): each question with its type (radio, multiple choice or "question" for
 * free text) and its options
 */
public class InvestigationSerializableBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * A plain string, so each caller compares it against the expected kinds itself.
         */
        private String voteType;
        private List<ContentBean> content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getVoteType() {
            return voteType;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String id;
            private String content;
            private boolean select;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
