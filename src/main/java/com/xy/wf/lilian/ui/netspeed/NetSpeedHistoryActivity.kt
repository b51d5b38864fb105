/*
 * Lists stored speed tests newest first, one two-line row each, read once when the screen opens.
 */
package com.xy.wf.lilian.ui.netspeed

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity

class NetSpeedHistoryActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_net_speed_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar("测速记录")
    }

    override fun initData() {
        // Units are appended here, so the stored values are bare numbers; nothing stored gives an
        // empty list.
        val rows = NetSpeedHistoryUtils.getNetSpeeds().map {
            "${it.createTime}  ${it.wifiName}\n下载 ${it.downSpeed}MB/s  上传 ${it.upSpeed}MB/s  延迟 ${it.nds}ms"
        }
        findViewById<ListView>(R.id.lv_history).adapter =
            ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }
}
