/*
 * Extends BaseBean with a result list of ResultBean records. Each record is a flat holder of
 * strings, ints, string lists and untyped Object fields, exposed through getters and setters that
 * contain no logic. Every value read back is therefore exactly the one last set, or the field's
 * default if it was never set.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

public class OtherlistBean extends BaseBean {

    /**
     * This stays null until setResult is called, and the getter returns the stored list itself
     * rather than a copy.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field has one getter and one setter that store and return it unchanged; nothing is
     * validated, converted or derived.
     */
    public static class ResultBean {
        private String name;
        private String dy_id;
        private String age;
        private String addtime;
        /**
         * The int fields enroll, islover, isthumbsup, is_vip, self_enroll, num and
         * vip_end_datetime read 0 until set, while the String and List fields read null. For the
         * ints, an unset value and a real zero look the same.
         */
        private int enroll;
        private String sex;
        private String attestation;
        private String constellation;
        /**
         * supervip_end_datetime is a String while vip_end_datetime is an int, so the two end times
         * need different handling and cannot be compared without converting one of them.
         */
        private String supervip_end_datetime;
        private int num;
        private String distance;
        private int islover;
        /**
         * The int flags isthumbsup and islover are stored apart from the String fields thumbsup
         * and lover, and no setter keeps the two pairs in step.
         */
        private int isthumbsup;
        private String type;
        private String id;
        private int vip_end_datetime;
        private String head_100;
        private String head_300;
        /**
         * through_membership, call, phones and fabu_city are typed Object, so they hold whatever
         * value was set. Callers must check the runtime type with instanceof before casting.
         */
        private Object through_membership;
        private Object call;
        private Object phones;
        private String thumbsup;
        private String lover;
        private int is_vip;
        private int self_enroll;
        /**
         * is_comment is a String, not an int flag like is_vip, so test it by string comparison.
         */
        private String is_comment;
        private String content;
        private String citys;
        private String datetime;
        private Object  fabu_city;
        private String filter;
        /**
         * Both image lists are stored and returned by reference, so edits through getSumbImage or
         * getMasterimg change this record directly.
         */
        private List<String> sumbImage;
        private List<String> masterimg;

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getDy_id() {
            return dy_id;
        }

        public void setDy_id(String dy_id) {
            this.dy_id = dy_id;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCitys() {
            return citys;
        }

        public void setCitys(String citys) {
            this.citys = citys;
        }

        /**
         * Returns the raw Object as set, with no conversion to a String or a collection.
         */
        public Object getFabu_city() {
            return fabu_city;
        }

        public void setFabu_city(Object fabu_city) {
            this.fabu_city = fabu_city;
        }

        public Object getCall() {
            return call;
        }

        public void setCall(Object call) {
            this.call = call;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public Object getPhones() {
            return phones;
        }

        public void setPhones(Object phones) {
            this.phones = phones;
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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getEnroll() {
            return enroll;
        }

        public void setEnroll(int enroll) {
            this.enroll = enroll;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVip_end_datetime() {
            return vip_end_datetime;
        }

        public void setVip_end_datetime(int vip_end_datetime) {
            this.vip_end_datetime = vip_end_datetime;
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

        public Object getThrough_membership() {
            return through_membership;
        }

        public void setThrough_membership(Object through_membership) {
            this.through_membership = through_membership;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getSupervip_end_datetime() {
            return supervip_end_datetime;
        }

        public void setSupervip_end_datetime(String supervip_end_datetime) {
            this.supervip_end_datetime = supervip_end_datetime;
        }

        public int getSelf_enroll() {
            return self_enroll;
        }

        public void setSelf_enroll(int self_enroll) {
            this.self_enroll = self_enroll;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIsthumbsup() {
            return isthumbsup;
        }

        public void setIsthumbsup(int isthumbsup) {
            this.isthumbsup = isthumbsup;
        }

        public int getIslover() {
            return islover;
        }

        public void setIslover(int islover) {
            this.islover = islover;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getSumbImage() {
            return sumbImage;
        }

        public void setSumbImage(List<String> sumbImage) {
            this.sumbImage = sumbImage;
        }

        public List<String> getMasterimg() {
            return masterimg;
        }

        public void setMasterimg(List<String> masterimg) {
            this.masterimg = masterimg;
        }
    }
}
