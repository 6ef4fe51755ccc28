// Stand-in for Alipay's DataReportService RPC service interface (com.alipay.tscenter.biz.rpc.report.general).
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
