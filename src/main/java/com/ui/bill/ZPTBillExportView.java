/*
 * Adapts the bill activity to the report exporter's View callbacks: it shows and closes the
 * activity's wait dialog and shares the exported file path through MyUtils.
 */
package com.ui.bill;

import com.ui.report.ZPTExportReport;
import com.utils.MyUtils;

import java.io.File;

class ZPTBillExportView implements ZPTExportReport.View{

    final ZPTBillActivity activity;

    ZPTBillExportView(ZPTBillActivity activity){
        this.activity = activity;
    }

    @Override
    public void exportShowWaitDialog(String msg) {
        activity.showWaitDialog(activity,msg,false);
    }

    @Override
    public void exportStopWaitDialog() {
        activity.stopWaitDialog();
    }

    @Override
    public void exportShareFile(String file) {
        MyUtils.shareFile(activity,new File(file));
    }
}
