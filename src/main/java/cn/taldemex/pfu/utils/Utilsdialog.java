/*
 * Shows prompt dialogs that route the user to other screens. Each public method builds a centered
 * TipDialog from either dialog_tips or dialog_gopay and stores it in the shared static field. It
 * then sets button labels and the caller's text and shows the dialog. Click handlers dismiss the
 * dialog and then, depending on the button and, in the dialog_tips methods, on the authentication
 * code from UserUtils, start RealCationActivity, CertCenterActivity, MemberCenterActivity or
 * GoddessActivity. The two dialog_tips methods also hide btn_determine and ve when that code is
 * "2".
 */
package cn.taldemex.pfu.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.certcenter.CertCenterActivity;
import cn.taldemex.pfu.activity.goddess.GoddessActivity;
import cn.taldemex.pfu.activity.member.MemberCenterActivity;
import cn.taldemex.pfu.activity.realcation.RealCationActivity;

import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;

public  class Utilsdialog {

    /**
     * Shared by all five methods and replaced on every call; the click handlers read this field at
     * click time, so they dismiss whichever dialog was built most recently.
     */
    private static TipDialog utils_dialog;

    //充值弹框
    public static void UtilsMale(final Context context, String text) {
        utils_dialog = new TipDialog.Builder(context, R.layout.dialog_tips)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_determine) {
                            utils_dialog.dismiss();
                            // The authentication code is read when the button is clicked, not when
                            // the dialog is built. For code "0", "1" or "3" RealCationActivity
                            // opens, for "4" CertCenterActivity opens, and for any other code the
                            // click only dismisses.
                            if (UserUtils.INSTANCE.getAuthentication().equals("0")
                                    || UserUtils.INSTANCE.getAuthentication().equals("1")
                                    || UserUtils.INSTANCE.getAuthentication().equals("3")) {
                                context.startActivity(new Intent(context, RealCationActivity.class));
                            } else if (UserUtils.INSTANCE.getAuthentication().equals("4")){
                                context.startActivity(new Intent(context, CertCenterActivity.class));
                            }
                        }
                        // Here btn_return opens MemberCenterActivity whatever the authentication
                        // code is.
                        if (v.getId() == R.id.btn_return) {
                            utils_dialog.dismiss();
                            context.startActivity(new Intent(context, MemberCenterActivity.class));
                        }
                        // The close button dismisses the dialog without starting any activity.
                        if (v.getId() == R.id.btn_Close_Dialog) {
                            utils_dialog.dismiss();
                        }
                    }
                }, R.id.btn_determine, R.id.btn_return, R.id.btn_Close_Dialog)
                .build();

        // The casts require dialog_tips to hold Buttons with these ids; a missing id fails with
        // NullPointerException and a view of another type fails with ClassCastException.
        View btn_determine = utils_dialog.findViewById(R.id.btn_determine);
        ((Button) btn_determine).setText("\u771f\u4eba\u8ba4\u8bc1");
        View btn_return = utils_dialog.findViewById(R.id.btn_return);
        ((Button) btn_return).setText("\u5f00\u901a\u4f1a\u5458");
        View ve = utils_dialog.findViewById(R.id.ve);
        // With code "2" btn_determine and ve are hidden, so the routing branch above cannot be
        // reached from this dialog; every other code shows both.
        if (UserUtils.INSTANCE.getAuthentication().equals("2")){
            btn_determine.setVisibility(View.GONE);
            ve.setVisibility(View.GONE);
        }else {
            btn_determine.setVisibility(View.VISIBLE);
            ve.setVisibility(View.VISIBLE);
        }


        // The caller's text goes into tv_Tips, which the layout must supply as a TextView.
        View tv_Tips = utils_dialog.findViewById(R.id.tv_Tips);
        ((TextView) tv_Tips).setText(text);

        // Showing a dialog touches views, so these methods must be called on the main thread.
        if (!utils_dialog.isShowing()) {
            utils_dialog.show();
        }
    }

    //充值弹框
    public static void UtilsMaleVIP(final Context context, String text) {
        // Two-button layout: tv_goPay opens MemberCenterActivity and tv_Cenle only dismisses; no
        // authentication code is checked.
        utils_dialog = new TipDialog.Builder(context, R.layout.dialog_gopay)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_goPay) {
                            utils_dialog.dismiss();
                            context.startActivity(new Intent(context, MemberCenterActivity.class));
                        }

                        if (v.getId() == R.id.tv_Cenle) {
                            utils_dialog.dismiss();
                        }
                    }
                }, R.id.tv_goPay, R.id.tv_Cenle)
                .build();

        // dialog_gopay must supply TextViews for the title, the confirm label and the message; the
        // same three-slot fill recurs in both later dialog_gopay methods, each with its own label
        // and target.
        View tv_PayDia_Title = utils_dialog.findViewById(R.id.tv_PayDia_Title);
        ((TextView) tv_PayDia_Title).setText("\u63d0\u793a");

        View tv_goPay = utils_dialog.findViewById(R.id.tv_goPay);
        ((TextView) tv_goPay).setText("\u5f00\u901a\u4f1a\u5458");

        View tv_PayDia_PayMoney = utils_dialog.findViewById(R.id.tv_PayDia_PayMoney);
        ((TextView) tv_PayDia_PayMoney).setText(text);

        if (!utils_dialog.isShowing()) {
            utils_dialog.show();
        }
    }


    //认证弹框
    public static void UtilsFemale(final Context context, String text) {
        // Same layout, visibility rule and btn_determine routing as UtilsMale; only btn_return
        // differs, opening GoddessActivity instead of MemberCenterActivity.
        utils_dialog = new TipDialog.Builder(context, R.layout.dialog_tips)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_determine) {
                            utils_dialog.dismiss();
                            // Codes 0, 1 and 3 lead to RealCationActivity and 4 to
                            // CertCenterActivity, as in UtilsMale.
                            if (UserUtils.INSTANCE.getAuthentication().equals("0")
                                    || UserUtils.INSTANCE.getAuthentication().equals("1")
                                    || UserUtils.INSTANCE.getAuthentication().equals("3")) {
                                context.startActivity(new Intent(context, RealCationActivity.class));
                            } else if (UserUtils.INSTANCE.getAuthentication().equals("4")){
                                context.startActivity(new Intent(context, CertCenterActivity.class));
                            }
                        }
                        if (v.getId() == R.id.btn_return) {
                            utils_dialog.dismiss();
                            context.startActivity(new Intent(context, GoddessActivity.class));
                        }
                        if (v.getId() == R.id.btn_Close_Dialog) {
                            utils_dialog.dismiss();
                        }
                    }
                }, R.id.btn_determine, R.id.btn_return, R.id.btn_Close_Dialog)
                .build();

        View btn_determine = utils_dialog.findViewById(R.id.btn_determine);
        ((Button) btn_determine).setText("\u771f\u4eba\u8ba4\u8bc1");
        // Only this label differs from UtilsMale; btn_determine keeps its label and its dependence
        // on the code.
        View btn_return = utils_dialog.findViewById(R.id.btn_return);
        ((Button) btn_return).setText("\u5973\u795e\u8ba4\u8bc1");
        View ve = utils_dialog.findViewById(R.id.ve);
        if (UserUtils.INSTANCE.getAuthentication().equals("2")){
            btn_determine.setVisibility(View.GONE);
            ve.setVisibility(View.GONE);
        }else {
            btn_determine.setVisibility(View.VISIBLE);
            ve.setVisibility(View.VISIBLE);
        }


        View tv_Tips = utils_dialog.findViewById(R.id.tv_Tips);
        ((TextView) tv_Tips).setText(text);

        if (!utils_dialog.isShowing()) {
            utils_dialog.show();
        }
    }

    //女神认证弹框
    public static void UtilsFemaleGoddess(final Context context, String text) {
        // Two-button layout again: tv_goPay opens GoddessActivity and tv_Cenle only dismisses.
        utils_dialog = new TipDialog.Builder(context, R.layout.dialog_gopay)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_goPay) {
                            utils_dialog.dismiss();
                            context.startActivity(new Intent(context, GoddessActivity.class));
                        }

                        if (v.getId() == R.id.tv_Cenle) {
                            utils_dialog.dismiss();
                        }
                    }
                }, R.id.tv_Cenle, R.id.tv_goPay)
                .build();

        View tv_PayDia_Title = utils_dialog.findViewById(R.id.tv_PayDia_Title);
        ((TextView) tv_PayDia_Title).setText("\u63d0\u793a");

        View tv_goPay = utils_dialog.findViewById(R.id.tv_goPay);
        ((TextView) tv_goPay).setText("\u5973\u795e\u8ba4\u8bc1");

        View tv_PayDia_PayMoney = utils_dialog.findViewById(R.id.tv_PayDia_PayMoney);
        ((TextView) tv_PayDia_PayMoney).setText(text);

        if (!utils_dialog.isShowing()) {
            utils_dialog.show();
        }
    }

    //真人认证弹框
    public static void UtilsFemaleAuth(final Context context, String text) {
        // Matches UtilsFemaleGoddess except for the confirm label and the target,
        // RealCationActivity, which opens without any check of the authentication code.
        utils_dialog = new TipDialog.Builder(context, R.layout.dialog_gopay)
                .setCanceledOnTouchOutside(true)
                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                .isWarpContent(false)
                .bindViewsOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.tv_goPay) {
                            utils_dialog.dismiss();
                            context.startActivity(new Intent(context, RealCationActivity.class));
                        }

                        if (v.getId() == R.id.tv_Cenle) {
                            utils_dialog.dismiss();
                        }
                    }
                }, R.id.tv_Cenle, R.id.tv_goPay)
                .build();

        View tv_PayDia_Title = utils_dialog.findViewById(R.id.tv_PayDia_Title);
        ((TextView) tv_PayDia_Title).setText("\u63d0\u793a");

        View tv_goPay = utils_dialog.findViewById(R.id.tv_goPay);
        ((TextView) tv_goPay).setText("\u771f\u4eba\u8ba4\u8bc1");

        View tv_PayDia_PayMoney = utils_dialog.findViewById(R.id.tv_PayDia_PayMoney);
        ((TextView) tv_PayDia_PayMoney).setText(text);

        if (!utils_dialog.isShowing()) {
            utils_dialog.show();
        }
    }


}
