package apistub;

import java.util.Map;
import java.util.Random;

/**
 * Upload and SMS endpoints of the API server stand-in. The SMS gateway is this stand-in too: it makes a code for
 * the phone, holds it for the checks, and prints it on its console.
 */
class Tools {

    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        Store store = server.store;

        // LeafletUploadBean: data.image is the stored file's path
        server.on("/index.php/api/tool/imagesUpload", (form, session) -> uploaded("image", form.get("image")));
        server.on("/index.php/api/tool/videoUpload", (form, session) -> uploaded("image", form.get("video")));
        // UploadsBean: data.images is the stored paths joined by ","
        server.on("/index.php/api/tool/imagesUploads", (form, session) -> uploaded("images", form.get("image[]")));

        // VerificationCodeBean
        server.on("/index.php/api/code/sms", (form, session) -> {
            String phone = form.get("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return ApiServer.answer(201, "手机号有误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("[SMS] " + phone + " code " + code);
            return ApiServer.answer(200, "发送成功");
        });
    }

    private static Map<String, Object> uploaded(String key, String paths) {
        if (paths == null || paths.isEmpty()) {
            return ApiServer.answer(201, "请选择文件");
        }
        Map<String, Object> answer = ApiServer.answer(200, "上传成功");
        answer.put("data", Map.of(key, paths));
        return answer;
    }
}
