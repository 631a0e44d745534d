package com.autonavi.amapauto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.autonavi.amapautoclone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseActivityTest {
    /** The disk diagnosis runs off the UI thread and shows its report; the engine, here without a line of its own, keeps it. */
    @Test
    public void diskDiagnosisShowsItsReport() {
        DiagnoseActivity activity = Robolectric.setupActivity(DiagnoseActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_ar_diagnose).getVisibility());
        activity.findViewById(R.id.btn_disk_diagnose).performClick();
        assertEquals(View.GONE, activity.resultText.getVisibility());
        shadowOf(activity.workThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("诊断结束", activity.resultTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.resultText.getVisibility());
        assertEquals("磁盘诊断情况如下:\n读权限状态:未获取\n写权限状态:未获取", activity.resultText.getText().toString());
    }
}
