/*
 * Screen activity whose only behaviour is supplying the activity_evaluate layout to BaseActivity.
 */
package cn.taldemex.pfu.fragment.message.evaluate

import cn.taldemex.pfu.R
import com.example.lib_framework.base.BaseActivity

class EvaluateActivity : BaseActivity()
{
    override fun getLayoutId(): Int
    {
        return R.layout.activity_evaluate
    }
}
