/*
 * Shows one result passed in the netspeetbean extra, adding the MB/s and ms units to the stored
 * strings.
 */
package com.xy.wf.lilian.ui.netspeed

import android.os.Bundle
import android.widget.TextView
import com.xy.wf.lilian.R
import com.xy.wf.lilian.ui.base.BaseActivity

class NetSpeedFinishActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_net_speed_finish
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleBar("测速完成")
    }

    override fun initData() {
        // The extra must be present and a NetSpeedBean; otherwise this cast throws.
        val bean = intent.getSerializableExtra("netspeetbean") as NetSpeedBean
        findViewById<TextView>(R.id.tv_wifi_name).text = bean.wifiName
        // The speeds are expected as bare numbers, since the units are appended here.
        findViewById<TextView>(R.id.tv_down_speed).text = "下载 ${bean.downSpeed}MB/s"
        findViewById<TextView>(R.id.tv_up_speed).text = "上传 ${bean.upSpeed}MB/s"
        findViewById<TextView>(R.id.tv_nds).text = "延迟 ${bean.nds}ms"
        findViewById<TextView>(R.id.tv_time).text = "${bean.createTime}  ${bean.deviceName}"
    }
}
