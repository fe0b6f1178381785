/*
 * Models a list-shaped payload: a BaseBean subtype whose result field holds a list of ResultBean
 * entries, each a plain record of text, int and untyped Object values exposed through matching
 * getter and setter pairs. No method computes or validates anything; every setter stores what it
 * is given and every getter returns the stored value or reference unchanged. State lives only in
 * each instance and no call order is required, though unset references stay null and unset ints
 * stay 0.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * 动态列表
 */
public class DynamicListBean extends BaseBean {

    /**
     * Null until setResult is called, so an empty list and a missing list are different states for
     * callers to check.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * reference changes this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here;
     * passing null clears the result.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so entries can be created without a DynamicListBean instance; it
     * declares no constructor and uses the default one, leaving every field at its Java default.
     */
    public static class ResultBean {

        /**
         * Age and distance are text, not numbers, so sorting or comparing them numerically needs
         * parsing first; for example "10" sorts before "9" as a string.
         */
        private String age;
        private String name;
        private String sex;
        private String attestation;
        private String constellation;
        private String distance;
        /**
         * The int fields default to 0 when never set, so 0 cannot be told apart from an absent
         * value.
         */
        private int overdue;
        /**
         * Declared as Object, so it accepts any value; callers must check the runtime type before
         * casting, and it is null until set.
         */
        private Object through_membership;
        private String content;
        private String head_100;
        private String head_300;
        private String lover;
        /**
         * love is an int while lover is text; each has its own setter and neither updates the
         * other, so callers keep them consistent.
         */
        private int love;
        private String thumbsup;
        /**
         * islover and isthumbsup are separate ints from lover and thumbsup; changing one of a pair
         * leaves the other unchanged.
         */
        private int islover;
        private int isthumbsup;
        /**
         * id, userid and dy_id are three distinct String fields with independent setters; nothing
         * here links them.
         */
        private String id;
        private Object phones;
        private int is_vip;
        /**
         * Held as an int, so its range is -2147483648 to 2147483647; is_vip is a separate int and
         * is not derived from it.
         */
        private int vip_end_datetime;
        private int self_enroll;
        private int enroll;
        private String addtime;
        private String filter;
        private String category_id;
        private Object datetime;
        private String userid;
        private String type;
        private Object between;
        private Object desire_object;
        private String nvshen;
        private String kejian;
        private Object call;
        private Object citys;
        private Object fabu_city;
        private String dy_id;
        /**
         * num and is_comment are ints while is_identity_authentication below is a String, so the
         * two kinds of flag are read differently.
         */
        private int num;
        private int is_comment;
        private String is_identity_authentication;

        /**
         * These accessors sit between field declarations; the three image lists declared next are
         * still fields of each entry, and their position in the class has no effect.
         */
        public int getLove() {
            return love;
        }

        public void setLove(int love) {
            this.love = love;
        }

        /**
         * Three independent lists; nothing here keeps their sizes or orders matched, so index i in
         * one need not correspond to index i in another.
         */
        private List<String> masterimg;
        private List<String> mediumImage;
        private List<String> sumbImage;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        /**
         * Returns text, unlike the int flags, so checking it against a value must compare strings
         * with equals rather than ==.
         */
        public String getIs_identity_authentication() {
            return is_identity_authentication;
        }

        public void setIs_identity_authentication(String is_identity_authentication) {
            this.is_identity_authentication = is_identity_authentication;
        }

        public String getDy_id() {
            return dy_id;
        }

        public void setDy_id(String dy_id) {
            this.dy_id = dy_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getLover() {
            return lover;
        }

        public void setLover(String lover) {
            this.lover = lover;
        }

        public String getThumbsup() {
            return thumbsup;
        }

        public void setThumbsup(String thumbsup) {
            this.thumbsup = thumbsup;
        }

        /**
         * Returns an Object, so its concrete type depends on what was stored through setDatetime.
         */
        public Object getDatetime() {
            return datetime;
        }

        public void setDatetime(Object datetime) {
            this.datetime = datetime;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAttestation() {
            return attestation;
        }

        public void setAttestation(String attestation) {
            this.attestation = attestation;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        /**
         * Like the other Object-typed accessors, this passes through whatever was set, including
         * null.
         */
        public Object getThrough_membership() {
            return through_membership;
        }

        public void setThrough_membership(Object through_membership) {
            this.through_membership = through_membership;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHead_100() {
            return head_100;
        }

        public void setHead_100(String head_100) {
            this.head_100 = head_100;
        }

        public String getHead_300() {
            return head_300;
        }

        public void setHead_300(String head_300) {
            this.head_300 = head_300;
        }

        public int getIslover() {
            return islover;
        }

        public void setIslover(int islover) {
            this.islover = islover;
        }

        public int getIsthumbsup() {
            return isthumbsup;
        }

        public void setIsthumbsup(int isthumbsup) {
            this.isthumbsup = isthumbsup;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getPhones() {
            return phones;
        }

        public void setPhones(Object phones) {
            this.phones = phones;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getVip_end_datetime() {
            return vip_end_datetime;
        }

        public void setVip_end_datetime(int vip_end_datetime) {
            this.vip_end_datetime = vip_end_datetime;
        }

        public int getSelf_enroll() {
            return self_enroll;
        }

        public void setSelf_enroll(int self_enroll) {
            this.self_enroll = self_enroll;
        }

        public int getEnroll() {
            return enroll;
        }

        public void setEnroll(int enroll) {
            this.enroll = enroll;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        /**
         * type is text, so any value can be stored; no check restricts it to a fixed set.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getBetween() {
            return between;
        }

        public void setBetween(Object between) {
            this.between = between;
        }

        public Object getDesire_object() {
            return desire_object;
        }

        public void setDesire_object(Object desire_object) {
            this.desire_object = desire_object;
        }

        public String getNvshen() {
            return nvshen;
        }

        public void setNvshen(String nvshen) {
            this.nvshen = nvshen;
        }

        public String getKejian() {
            return kejian;
        }

        public void setKejian(String kejian) {
            this.kejian = kejian;
        }

        /**
         * Returns the untyped value stored through setCall unchanged.
         */
        public Object getCall() {
            return call;
        }

        public void setCall(Object call) {
            this.call = call;
        }

        public Object getCitys() {
            return citys;
        }

        public void setCitys(Object citys) {
            this.citys = citys;
        }

        public Object getFabu_city() {
            return fabu_city;
        }

        public void setFabu_city(Object fabu_city) {
            this.fabu_city = fabu_city;
        }

        /**
         * Returns the stored list reference, so callers modifying it change this entry; it is null
         * if never set.
         */
        public List<String> getMasterimg() {
            return masterimg;
        }

        public void setMasterimg(List<String> masterimg) {
            this.masterimg = masterimg;
        }

        public List<String> getMediumImage() {
            return mediumImage;
        }

        public void setMediumImage(List<String> mediumImage) {
            this.mediumImage = mediumImage;
        }

        public List<String> getSumbImage() {
            return sumbImage;
        }

        /**
         * Stores the given list as is, so sharing one list between entries makes them see each
         * other's changes.
         */
        public void setSumbImage(List<String> sumbImage) {
            this.sumbImage = sumbImage;
        }

    }
}
