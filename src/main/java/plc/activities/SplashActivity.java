/*
 * Opens setup on the first start and the control screen otherwise, then finishes so it does not
 * stay on the back stack.
 */
package plc.activities;

import android.content.Intent;
import android.os.Bundle;

import i.plc.activities.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, getConnection().isFirstStart() ? SetUpActivity.class : ControlActivity.class));
        finish();
    }
}
