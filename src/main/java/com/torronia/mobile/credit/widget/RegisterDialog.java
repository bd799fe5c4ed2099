/*
 * Dialog for registering the app: shows the machine code and a prefilled registration code, and
 * closes only when LoginActivity accepts the entered code.
 */
package com.torronia.mobile.credit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torronia.mobile.credit.manager.activity.LoginActivity;
import com.torronia.mobile.credit.manager.activity.R;

public class RegisterDialog extends Dialog {

    private EditText metMachineCode;

    private EditText metRegCode;

    private String mMachineCode;

    private String mSafeCode;

    private Context mContext;

    /**
     * context must be a LoginActivity: it is cast to Activity here and to LoginActivity on click,
     * so any other context throws ClassCastException.
     */
    public RegisterDialog(Context context, String machineCode, String safeCode) {
        super(context);
        setOwnerActivity((Activity)context);
        mContext = context;
        mMachineCode = machineCode;
        mSafeCode = safeCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.register);
        // Taps outside do not close the dialog, so it only goes away through a successful
        // registration or the back key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.register_dialog);

        metMachineCode = (EditText)findViewById(R.id.et_machine_code);
        metRegCode = (EditText)findViewById(R.id.et_register_code);
        metMachineCode.setText(mMachineCode);
        metRegCode.setText(mSafeCode);
        
        Button btnCancel = (Button)findViewById(R.id.btn_register);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rejected code leaves the dialog open so the user can edit it and try again.
                if (((LoginActivity)mContext).isCheckRegister(metRegCode.getText().toString())) {
                    dismiss();
                }
            }
        });
    }
}
