// Stand-in for Alipay's BugTrackMessageService RPC service interface (com.alipay.tscenter.biz.rpc.deviceFp).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
