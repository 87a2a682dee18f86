// Stand-in for the QR code scanner library (not served by any registry): the camera is a device
// not present here, so the screen shows an empty preview and decodes nothing; a decoded text
// reaches the app through handleResult.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        setContentView(preview);
    }

    /** Called with the text of each code decoded from the camera. */
    protected void handleResult(String result) {
    }

    /** Goes on scanning after a result. */
    protected void restartPreview() {
    }
}
