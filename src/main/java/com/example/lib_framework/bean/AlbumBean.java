/*
 * Response bean for a user's album, with result holding the entries. An entry's burn, type, see
 * and isblooeplay may be changed in place, while its other fields are read-only after parsing.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Album list of a user (photos and videos). The result list is passed between screens as a
 * Serializable intent extra, so its entries implement Serializable.
 */
public class AlbumBean extends BaseBean {
    /**
     * No initializer, so null unless the response fills it.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One album entry. types is 1 for images and 2 for videos; burn is 1 for burn-after-reading;
     * packet is the price as text ("0.00" when free); see is 1 once paid for.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String user_id;
        /**
         * Serialized with its entry, so the list object behind it must itself be Serializable, as
         * an ArrayList is.
         */
        private List<String> pic;
        private String cover;
        private String packet;
        /**
         * burn, type, types, see and is_people are ints, so a missing key reads as 0.
         */
        private int burn;
        private int type;
        private int types;
        private int see;
        private int is_people;
        /** Local play state only, not a response key. */
        private boolean isblooeplay;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getCover() {
            return cover;
        }

        public String getPacket() {
            return packet;
        }

        public int getBurn() {
            return burn;
        }

        public void setBurn(int burn) {
            this.burn = burn;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTypes() {
            return types;
        }

        public int getSee() {
            return see;
        }

        /**
         * Writing 1 marks an entry as paid locally, without a new response.
         */
        public void setSee(int see) {
            this.see = see;
        }

        public int getIs_people() {
            return is_people;
        }

        public boolean isIsblooeplay() {
            return isblooeplay;
        }

        /**
         * Not transient, so the current value travels with the entry when it is passed as an
         * extra.
         */
        public void setIsblooeplay(boolean isblooeplay) {
            this.isblooeplay = isblooeplay;
        }
    }
}
