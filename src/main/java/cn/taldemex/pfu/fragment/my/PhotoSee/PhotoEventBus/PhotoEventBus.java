package cn.taldemex.pfu.fragment.my.PhotoSee.PhotoEventBus;

/**
 * Message object carrying one string, posted through an event bus.
 */
public class PhotoEventBus {

    private String Msg;

    public PhotoEventBus(String Msg){
        this.Msg = Msg;
    }

    public String getMsg(){
        return Msg;
    }
}
