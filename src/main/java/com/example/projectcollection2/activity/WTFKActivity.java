/*
 * Shows a form with a title bar, a text field, an email field and a phone field. A tips dialog
 * opens on entry. Tapping the result view requires non-empty text, then clears all three fields
 * and shows a submitted message.
 */
package com.example.projectcollection2.activity;

import com.example.projectcollection2.BaseActivity;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityWtfkactivityBinding;
import com.example.projectcollection2.dialog.MyDialog;

public class WTFKActivity extends BaseActivity<ActivityWtfkactivityBinding> {

    @Override
    protected void init() {
        binding.titleBar.addDefaultLeftBack(R.drawable.default_back);
        binding.titleBar.leftImg.setOnClickListener(v -> finish());

        MyDialog.openTipsDialog(activity, "您所填写的反馈信息仅用于问题排查及功能优化，不会泄露给第三方，也不会用于与反馈处理无关的场景。", "知道了", os -> {});

        binding.tvResult.setOnClickListener(v -> {
            // Only the main text is required; email and phone may be left empty.
            if (binding.etText.getText().toString().isEmpty()) {
                say("请输入反馈内容");
                return;
            }
            binding.etEmail.setText("");
            binding.etEmail.clearFocus();
            binding.etTel.setText("");
            binding.etTel.clearFocus();
            binding.etText.setText("");
            binding.etText.clearFocus();
            say("反馈内容已提交！");
        });
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}
