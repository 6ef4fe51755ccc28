// Stand-in for Alipay's data report result model (com.alipay.tscenter.biz.rpc.report.general.model).
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
