// Old package name of the smart-refresh listener: hands on to the served refresh-layout-kernel.
package com.scwang.smartrefresh.layout.listener

typealias OnRefreshLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
