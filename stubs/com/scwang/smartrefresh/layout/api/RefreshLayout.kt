// Old package name of the smart-refresh API: hands on to the served refresh-layout-kernel.
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
