/*
 * Copies the isTokenError boolean extra from the launching intent into LoginActivity's field,
 * keeping the field's current value when the extra is absent. The target must be a LoginActivity
 * or the cast fails.
 */
package cn.taldemex.pfu.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.isTokenError = substitute.getIntent().getBooleanExtra("isTokenError", substitute.isTokenError);
  }
}
