package cn.taldemex.pfu.fragment.my.PhotoSee.PhotoEventBus;

import com.example.lib_framework.bean.AlbumBean;

import java.util.List;

/**
 * Message object carrying one string, and the album as the viewer left it, posted through an
 * event bus.
 */
public class PhotoEventBus {

    private String Msg;
    private List<AlbumBean.ResultBean> list;

    public PhotoEventBus(String Msg, List<AlbumBean.ResultBean> list){
        this.Msg = Msg;
        this.list = list;
    }

    public String getMsg(){
        return Msg;
    }

    public List<AlbumBean.ResultBean> getList(){
        return list;
    }
}
