/*
 * Carries a user's id, name and loaded HomepageBean as one serializable value; serializing it also
 * needs homepageBean to be null or of a serializable class.
 */
package cn.taldemex.pfu.activity.homepage.HomePageEvent;

import com.example.lib_framework.bean.HomepageBean;

import java.io.Serializable;

public class HomePageEvent  implements Serializable {
    public String UserId;
    public  String Username;
    public HomepageBean homepageBean;

    public HomePageEvent(String userId, String Username,HomepageBean homepageBean) {
        UserId = userId;
        this.Username = Username;
        this.homepageBean=homepageBean;
    }
}
