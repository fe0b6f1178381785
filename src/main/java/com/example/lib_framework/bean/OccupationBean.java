/*
 * Supplies fixed option lists for picker and tag screens, and also acts as a region holder with
 * child cities. Each static factory builds a new ArrayList of beans whose label sits in the public
 * occupation field. The two tag lists also set isStart to false, so a caller can toggle selection
 * with setStart, and getFeedback gives each entry a numeric id. The rid, name and city accessors
 * and the nested CityBean form a separate two-level structure with a per-city checked flag, and no
 * factory here fills them.
 */
package com.example.lib_framework.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Three constructors set different subsets of fields, and whatever a constructor skips keeps its
 * default. So one type serves as a plain label, a toggleable tag or an id-tagged feedback entry,
 * and callers must know which factory produced a bean before reading isStart or Feedbackid.
 */
public class OccupationBean {
    /**
     * This is the display label, which every constructor sets; it is public and has no getter, so
     * callers read the field directly.
     */
    public String occupation;
    /**
     * Only the (String, int) constructor sets this. Every other bean reports 0, which is also the
     * id of the first getFeedback entry, so an id of 0 alone does not show where a bean came from.
     */
    private int Feedbackid;
    /**
     * This is a boxed Boolean. The (String) and (String, int) constructors leave it null, so
     * unboxing it into a boolean for label-only or feedback beans throws NullPointerException.
     */
    private Boolean isStart;

    public int getFeedbackid() {
        return Feedbackid;
    }

    /**
     * getTestData and getTestDataTwo use this constructor and pass false, so every tag starts
     * unselected.
     */
    public OccupationBean(String occupation, Boolean isStart) {
        this.occupation = occupation;
        this.isStart = isStart;
    }

    /**
     * getFeedback uses this constructor to attach a category id; isStart stays null.
     */
    public OccupationBean(String occupation, int Feedbackid) {
        this.occupation = occupation;
        this.Feedbackid = Feedbackid;
    }
    /**
     * This is a label-only entry: Feedbackid stays 0 and isStart stays null.
     */
    public OccupationBean(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Returns the stored Boolean unchanged: false or a toggled value for getTestData and
     * getTestDataTwo items, and null for items from every other factory. Compare it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getStart() {
        return isStart;
    }

    /**
     * This is the only mutator for the selection flag. Each factory call creates new beans, so
     * toggling here does not carry over into lists fetched later.
     */
    public void setStart(Boolean start) {
        isStart = start;
    }

    /**
     * Builds eight tags, all with isStart false. A new list and new beans are made on every call,
     * so the caller owns the mutable result and may change selections freely.
     */
    public static List<OccupationBean> getTestData() {
        List<OccupationBean> occupationBeans = new ArrayList<>();
        occupationBeans.add(new OccupationBean("语音连麦", false));
        occupationBeans.add(new OccupationBean("视频聊天", false));
        occupationBeans.add(new OccupationBean("线上桌游", false));
        occupationBeans.add(new OccupationBean("情感倾诉", false));
        occupationBeans.add(new OccupationBean("恋爱交友", false));
        occupationBeans.add(new OccupationBean("一起看剧", false));
        occupationBeans.add(new OccupationBean("游戏陪玩", false));
        occupationBeans.add(new OccupationBean("以歌会友", false));
        return occupationBeans;
    }
    /**
     * Builds five tags with isStart false, made the same way as getTestData.
     */
    public static List<OccupationBean> getTestDataTwo() {
        List<OccupationBean> occupationBeans = new ArrayList<>();
        occupationBeans.add(new OccupationBean("看脸", false));
        occupationBeans.add(new OccupationBean("有趣", false));
        occupationBeans.add(new OccupationBean("大方", false));
        occupationBeans.add(new OccupationBean("看感觉", false));
        occupationBeans.add(new OccupationBean("无所谓", false));
        return occupationBeans;
    }
    /**
     * Builds 62 entries. Index 0 is the 不显示 (not shown) option, then index i holds (139 + i) cm:
     * index 1 is 140cm and index 61 is 200cm. A nonzero picker position converts to a height by
     * adding 139.
     */
    public static List<OccupationBean> getTestDataheight() {
        List<OccupationBean> occupationBeans = new ArrayList<>();
        // The placeholder sits first so that position 0 means no value; moving or removing it
        // shifts every height index by one.
        occupationBeans.add(new OccupationBean("不显示"));
        occupationBeans.add(new OccupationBean("140cm"));
        occupationBeans.add(new OccupationBean("141cm"));
        occupationBeans.add(new OccupationBean("142cm"));
        occupationBeans.add(new OccupationBean("143cm"));
        occupationBeans.add(new OccupationBean("144cm"));
        occupationBeans.add(new OccupationBean("145cm"));
        occupationBeans.add(new OccupationBean("146cm"));
        occupationBeans.add(new OccupationBean("147cm"));
        occupationBeans.add(new OccupationBean("148cm"));
        occupationBeans.add(new OccupationBean("149cm"));
        occupationBeans.add(new OccupationBean("150cm"));
        occupationBeans.add(new OccupationBean("151cm"));
        occupationBeans.add(new OccupationBean("152cm"));
        occupationBeans.add(new OccupationBean("153cm"));
        occupationBeans.add(new OccupationBean("154cm"));
        occupationBeans.add(new OccupationBean("155cm"));
        occupationBeans.add(new OccupationBean("156cm"));
        occupationBeans.add(new OccupationBean("157cm"));
        occupationBeans.add(new OccupationBean("158cm"));
        occupationBeans.add(new OccupationBean("159cm"));
        occupationBeans.add(new OccupationBean("160cm"));
        occupationBeans.add(new OccupationBean("161cm"));
        occupationBeans.add(new OccupationBean("162cm"));
        occupationBeans.add(new OccupationBean("163cm"));
        occupationBeans.add(new OccupationBean("164cm"));
        occupationBeans.add(new OccupationBean("165cm"));
        occupationBeans.add(new OccupationBean("166cm"));
        occupationBeans.add(new OccupationBean("167cm"));
        occupationBeans.add(new OccupationBean("168cm"));
        occupationBeans.add(new OccupationBean("169cm"));
        occupationBeans.add(new OccupationBean("170cm"));
        occupationBeans.add(new OccupationBean("171cm"));
        occupationBeans.add(new OccupationBean("172cm"));
        occupationBeans.add(new OccupationBean("173cm"));
        occupationBeans.add(new OccupationBean("174cm"));
        occupationBeans.add(new OccupationBean("175cm"));
        occupationBeans.add(new OccupationBean("176cm"));
        occupationBeans.add(new OccupationBean("177cm"));
        occupationBeans.add(new OccupationBean("178cm"));
        occupationBeans.add(new OccupationBean("179cm"));
        occupationBeans.add(new OccupationBean("180cm"));
        occupationBeans.add(new OccupationBean("181cm"));
        occupationBeans.add(new OccupationBean("182cm"));
        occupationBeans.add(new OccupationBean("183cm"));
        occupationBeans.add(new OccupationBean("184cm"));
        occupationBeans.add(new OccupationBean("185cm"));
        occupationBeans.add(new OccupationBean("186cm"));
        occupationBeans.add(new OccupationBean("187cm"));
        occupationBeans.add(new OccupationBean("188cm"));
        occupationBeans.add(new OccupationBean("189cm"));
        occupationBeans.add(new OccupationBean("190cm"));
        occupationBeans.add(new OccupationBean("191cm"));
        occupationBeans.add(new OccupationBean("192cm"));
        occupationBeans.add(new OccupationBean("193cm"));
        occupationBeans.add(new OccupationBean("194cm"));
        occupationBeans.add(new OccupationBean("195cm"));
        occupationBeans.add(new OccupationBean("196cm"));
        occupationBeans.add(new OccupationBean("197cm"));
        occupationBeans.add(new OccupationBean("198cm"));
        occupationBeans.add(new OccupationBean("199cm"));
        occupationBeans.add(new OccupationBean("200cm"));
        // The range is fixed by the explicit entries: whole centimetres from 140 to 200, with
        // nothing outside it.
        return occupationBeans;
    }

    /**
     * Builds 92 entries. Index 0 is 不显示, then index i holds (29 + i) kg: index 1 is 30kg and index
     * 91 is 120kg.
     */
    public static List<OccupationBean> getTestDataweight() {
        List<OccupationBean> occupationBeans = new ArrayList<>();
        // As in the height list, this placeholder occupies position 0, and every weight index
        // depends on it staying there.
        occupationBeans.add(new OccupationBean("不显示"));
        occupationBeans.add(new OccupationBean("30kg"));
        occupationBeans.add(new OccupationBean("31kg"));
        occupationBeans.add(new OccupationBean("32kg"));
        occupationBeans.add(new OccupationBean("33kg"));
        occupationBeans.add(new OccupationBean("34kg"));
        occupationBeans.add(new OccupationBean("35kg"));
        occupationBeans.add(new OccupationBean("36kg"));
        occupationBeans.add(new OccupationBean("37kg"));
        occupationBeans.add(new OccupationBean("38kg"));
        occupationBeans.add(new OccupationBean("39kg"));
        occupationBeans.add(new OccupationBean("40kg"));
        occupationBeans.add(new OccupationBean("41kg"));
        occupationBeans.add(new OccupationBean("42kg"));
        occupationBeans.add(new OccupationBean("43kg"));
        occupationBeans.add(new OccupationBean("44kg"));
        occupationBeans.add(new OccupationBean("45kg"));
        occupationBeans.add(new OccupationBean("46kg"));
        occupationBeans.add(new OccupationBean("47kg"));
        occupationBeans.add(new OccupationBean("48kg"));
        occupationBeans.add(new OccupationBean("49kg"));
        occupationBeans.add(new OccupationBean("50kg"));
        occupationBeans.add(new OccupationBean("51kg"));
        occupationBeans.add(new OccupationBean("52kg"));
        occupationBeans.add(new OccupationBean("53kg"));
        occupationBeans.add(new OccupationBean("54kg"));
        occupationBeans.add(new OccupationBean("55kg"));
        occupationBeans.add(new OccupationBean("56kg"));
        occupationBeans.add(new OccupationBean("57kg"));
        occupationBeans.add(new OccupationBean("58kg"));
        occupationBeans.add(new OccupationBean("59kg"));
        occupationBeans.add(new OccupationBean("60kg"));
        occupationBeans.add(new OccupationBean("61kg"));
        occupationBeans.add(new OccupationBean("62kg"));
        occupationBeans.add(new OccupationBean("63kg"));
        occupationBeans.add(new OccupationBean("64kg"));
        occupationBeans.add(new OccupationBean("65kg"));
        occupationBeans.add(new OccupationBean("66kg"));
        occupationBeans.add(new OccupationBean("67kg"));
        occupationBeans.add(new OccupationBean("68kg"));
        occupationBeans.add(new OccupationBean("69kg"));
        occupationBeans.add(new OccupationBean("70kg"));
        occupationBeans.add(new OccupationBean("71kg"));
        occupationBeans.add(new OccupationBean("72kg"));
        occupationBeans.add(new OccupationBean("73kg"));
        occupationBeans.add(new OccupationBean("74kg"));
        occupationBeans.add(new OccupationBean("75kg"));
        occupationBeans.add(new OccupationBean("76kg"));
        occupationBeans.add(new OccupationBean("77kg"));
        occupationBeans.add(new OccupationBean("78kg"));
        occupationBeans.add(new OccupationBean("79kg"));
        occupationBeans.add(new OccupationBean("80kg"));
        occupationBeans.add(new OccupationBean("81kg"));
        occupationBeans.add(new OccupationBean("82kg"));
        occupationBeans.add(new OccupationBean("83kg"));
        occupationBeans.add(new OccupationBean("84kg"));
        occupationBeans.add(new OccupationBean("85kg"));
        occupationBeans.add(new OccupationBean("86kg"));
        occupationBeans.add(new OccupationBean("87kg"));
        occupationBeans.add(new OccupationBean("88kg"));
        occupationBeans.add(new OccupationBean("89kg"));
        occupationBeans.add(new OccupationBean("90kg"));
        occupationBeans.add(new OccupationBean("91kg"));
        occupationBeans.add(new OccupationBean("92kg"));
        occupationBeans.add(new OccupationBean("93kg"));
        occupationBeans.add(new OccupationBean("94kg"));
        occupationBeans.add(new OccupationBean("95kg"));
        occupationBeans.add(new OccupationBean("96kg"));
        occupationBeans.add(new OccupationBean("97kg"));
        occupationBeans.add(new OccupationBean("98kg"));
        occupationBeans.add(new OccupationBean("99kg"));
        occupationBeans.add(new OccupationBean("100kg"));
        occupationBeans.add(new OccupationBean("101kg"));
        occupationBeans.add(new OccupationBean("102kg"));
        occupationBeans.add(new OccupationBean("103kg"));
        occupationBeans.add(new OccupationBean("104kg"));
        occupationBeans.add(new OccupationBean("105kg"));
        occupationBeans.add(new OccupationBean("106kg"));
        occupationBeans.add(new OccupationBean("107kg"));
        occupationBeans.add(new OccupationBean("108kg"));
        occupationBeans.add(new OccupationBean("109kg"));
        occupationBeans.add(new OccupationBean("110kg"));
        occupationBeans.add(new OccupationBean("111kg"));
        occupationBeans.add(new OccupationBean("112kg"));
        occupationBeans.add(new OccupationBean("113kg"));
        occupationBeans.add(new OccupationBean("114kg"));
        occupationBeans.add(new OccupationBean("115kg"));
        occupationBeans.add(new OccupationBean("116kg"));
        occupationBeans.add(new OccupationBean("117kg"));
        occupationBeans.add(new OccupationBean("118kg"));
        occupationBeans.add(new OccupationBean("119kg"));
        occupationBeans.add(new OccupationBean("120kg"));

        return occupationBeans;
    }

    /**
     * Builds the twelve zodiac signs in their usual order starting from Aries, as label-only
     * beans, so getStart returns null for each.
     */
    public static List<OccupationBean> getConstellation() {
        List<OccupationBean> occupationBeans = new ArrayList<>();
        occupationBeans.add(new OccupationBean("白羊座"));
        occupationBeans.add(new OccupationBean("金牛座"));
        occupationBeans.add(new OccupationBean("双子座"));
        occupationBeans.add(new OccupationBean("巨蟹座"));
        occupationBeans.add(new OccupationBean("狮子座"));
        occupationBeans.add(new OccupationBean("处女座"));
        occupationBeans.add(new OccupationBean("天秤座"));
        occupationBeans.add(new OccupationBean("天蝎座"));
        occupationBeans.add(new OccupationBean("射手座"));
        occupationBeans.add(new OccupationBean("摩羯座"));
        occupationBeans.add(new OccupationBean("水瓶座"));
        occupationBeans.add(new OccupationBean("双鱼座"));
        return occupationBeans;
    }

    /**
     * Builds 83 entries with no placeholder: index i holds (18 + i) 岁, so index 0 is 18 and index
     * 82 is 100. Unlike the height and weight lists, position 0 here is a real value.
     */
    public static List<OccupationBean> getTestAge() {
        List<OccupationBean> occupationBeans = new ArrayList<>();

        occupationBeans.add(new OccupationBean("18岁"));
        occupationBeans.add(new OccupationBean("19岁"));
        occupationBeans.add(new OccupationBean("20岁"));
        occupationBeans.add(new OccupationBean("21岁"));
        occupationBeans.add(new OccupationBean("22岁"));
        occupationBeans.add(new OccupationBean("23岁"));
        occupationBeans.add(new OccupationBean("24岁"));
        occupationBeans.add(new OccupationBean("25岁"));
        occupationBeans.add(new OccupationBean("26岁"));
        occupationBeans.add(new OccupationBean("27岁"));
        occupationBeans.add(new OccupationBean("28岁"));
        occupationBeans.add(new OccupationBean("29岁"));
        occupationBeans.add(new OccupationBean("30岁"));
        occupationBeans.add(new OccupationBean("31岁"));
        occupationBeans.add(new OccupationBean("32岁"));
        occupationBeans.add(new OccupationBean("33岁"));
        occupationBeans.add(new OccupationBean("34岁"));
        occupationBeans.add(new OccupationBean("35岁"));
        occupationBeans.add(new OccupationBean("36岁"));
        occupationBeans.add(new OccupationBean("37岁"));
        occupationBeans.add(new OccupationBean("38岁"));
        occupationBeans.add(new OccupationBean("39岁"));
        occupationBeans.add(new OccupationBean("40岁"));
        occupationBeans.add(new OccupationBean("41岁"));
        occupationBeans.add(new OccupationBean("42岁"));
        occupationBeans.add(new OccupationBean("43岁"));
        occupationBeans.add(new OccupationBean("44岁"));
        occupationBeans.add(new OccupationBean("45岁"));
        occupationBeans.add(new OccupationBean("46岁"));
        occupationBeans.add(new OccupationBean("47岁"));
        occupationBeans.add(new OccupationBean("48岁"));
        occupationBeans.add(new OccupationBean("49岁"));
        occupationBeans.add(new OccupationBean("50岁"));
        occupationBeans.add(new OccupationBean("51岁"));
        occupationBeans.add(new OccupationBean("52岁"));
        occupationBeans.add(new OccupationBean("53岁"));
        occupationBeans.add(new OccupationBean("54岁"));
        occupationBeans.add(new OccupationBean("55岁"));
        occupationBeans.add(new OccupationBean("56岁"));
        occupationBeans.add(new OccupationBean("57岁"));
        occupationBeans.add(new OccupationBean("58岁"));
        occupationBeans.add(new OccupationBean("59岁"));
        occupationBeans.add(new OccupationBean("60岁"));
        occupationBeans.add(new OccupationBean("61岁"));
        occupationBeans.add(new OccupationBean("62岁"));
        occupationBeans.add(new OccupationBean("63岁"));
        occupationBeans.add(new OccupationBean("64岁"));
        occupationBeans.add(new OccupationBean("65岁"));
        occupationBeans.add(new OccupationBean("66岁"));
        occupationBeans.add(new OccupationBean("67岁"));
        occupationBeans.add(new OccupationBean("68岁"));
        occupationBeans.add(new OccupationBean("69岁"));
        occupationBeans.add(new OccupationBean("70岁"));
        occupationBeans.add(new OccupationBean("71岁"));
        occupationBeans.add(new OccupationBean("72岁"));
        occupationBeans.add(new OccupationBean("73岁"));
        occupationBeans.add(new OccupationBean("74岁"));
        occupationBeans.add(new OccupationBean("75岁"));
        occupationBeans.add(new OccupationBean("76岁"));
        occupationBeans.add(new OccupationBean("77岁"));
        occupationBeans.add(new OccupationBean("78岁"));
        occupationBeans.add(new OccupationBean("79岁"));
        occupationBeans.add(new OccupationBean("80岁"));
        occupationBeans.add(new OccupationBean("81岁"));
        occupationBeans.add(new OccupationBean("82岁"));
        occupationBeans.add(new OccupationBean("83岁"));
        occupationBeans.add(new OccupationBean("84岁"));
        occupationBeans.add(new OccupationBean("85岁"));
        occupationBeans.add(new OccupationBean("86岁"));
        occupationBeans.add(new OccupationBean("87岁"));
        occupationBeans.add(new OccupationBean("88岁"));
        occupationBeans.add(new OccupationBean("89岁"));
        occupationBeans.add(new OccupationBean("90岁"));
        occupationBeans.add(new OccupationBean("91岁"));
        occupationBeans.add(new OccupationBean("92岁"));
        occupationBeans.add(new OccupationBean("93岁"));
        occupationBeans.add(new OccupationBean("94岁"));
        occupationBeans.add(new OccupationBean("95岁"));
        occupationBeans.add(new OccupationBean("96岁"));
        occupationBeans.add(new OccupationBean("97岁"));
        occupationBeans.add(new OccupationBean("98岁"));
        occupationBeans.add(new OccupationBean("99岁"));
        // The list ends at 100岁, so ages above that have no index.
        occupationBeans.add(new OccupationBean("100岁"));

        return occupationBeans;
    }

    /**
     * Builds eight label-only occupation entries; getStart returns null and getFeedbackid returns
     * 0 for each.
     */
    public static List<OccupationBean> getStudent() {
        List<OccupationBean> occupationBeans = new ArrayList<>();

        occupationBeans.add(new OccupationBean("健身教练"));
        occupationBeans.add(new OccupationBean("舞蹈老师"));
        occupationBeans.add(new OccupationBean("私营店主"));
        occupationBeans.add(new OccupationBean("高校学生"));
        occupationBeans.add(new OccupationBean("航运空姐"));
        occupationBeans.add(new OccupationBean("平面模特"));
        occupationBeans.add(new OccupationBean("公司职员"));
        occupationBeans.add(new OccupationBean("自由职业"));

        return occupationBeans;
    }

    /**
     * Builds five feedback categories whose ids 0 to 4 match their list positions, so
     * getFeedback().get(k).getFeedbackid() equals k. Keep ids and order in step if entries are
     * added or reordered.
     */
    public static List<OccupationBean> getFeedback() {
        List<OccupationBean> occupationBeans = new ArrayList<>();
        occupationBeans.add(new OccupationBean("软件问题", 0));
        occupationBeans.add(new OccupationBean("客服问题", 1));
        occupationBeans.add(new OccupationBean("功能问题", 2));
        occupationBeans.add(new OccupationBean("账号问题", 3));
        occupationBeans.add(new OccupationBean("其他问题", 4));
        return occupationBeans;
    }

    /**
     * These region fields are unrelated to the option lists. No constructor or factory here sets
     * them, so they stay null until their setters are called.
     */
    private String rid;
    private String name;
    /**
     * The child list is stored and returned by reference with no copy, so changes made through
     * getCity() alter this bean's own list.
     */
    private List<CityBean> city;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Child item of the city list. Its checked flag is a primitive boolean that starts false and
     * can never be null, unlike the outer bean's isStart.
     */
    public static class CityBean {
        private String rid;
        private String name;
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        /**
         * The selection flag is held separately on each CityBean, so checking one city does not
         * affect the others or the parent.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
