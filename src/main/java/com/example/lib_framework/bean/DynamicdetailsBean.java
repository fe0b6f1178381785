/*
 * Response bean for a post's detail page: one ResultBean rather than a list, with the comments and
 * likes nested in it as lists. Every nested class has getters only, and values such as sex and
 * addtime stay as the server's text.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Details of one dynamic (post): its comments and its likes.
 */
public class DynamicdetailsBean extends BaseBean {
    /**
     * No initializer, so null when the response lacks a result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The post itself (dy_id; id is the author's user id, head_100 a relative avatar path,
     * masterimg the relative image paths), text holds the comments and zan the users who liked
     * the post.
     */
    public static class ResultBean {
        private String dy_id;
        private String id;
        private String name;
        private String sex;
        private String head_100;
        private String content;
        /**
         * Nothing here parses addtime into a date; it is kept exactly as received.
         */
        private String addtime;
        /**
         * masterimg, text and zan have no initializer, so a post without images, comments or likes
         * may give null rather than an empty list.
         */
        private List<String> masterimg;
        private List<TextBean> text;
        private List<ZanBean> zan;

        public String getDy_id() {
            return dy_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getHead_100() {
            return head_100;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<String> getMasterimg() {
            return masterimg;
        }

        public List<TextBean> getText() {
            return text;
        }

        public List<ZanBean> getZan() {
            return zan;
        }

        /**
         * One comment. comment_id identifies the comment (the delete request sends it); id is the
         * commenter's user id; head_100 a relative avatar path.
         */
        public static class TextBean {
            private String comment_id;
            private String id;
            private String name;
            private String sex;
            private String head_100;
            private String content;

            public String getComment_id() {
                return comment_id;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getHead_100() {
                return head_100;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One user who liked the post; head_100 is a relative avatar path.
         */
        public static class ZanBean {
            /**
             * ZanBean holds only head_100, so nothing else about a liker is available from this
             * bean.
             */
            private String head_100;

            public String getHead_100() {
                return head_100;
            }
        }
    }
}
