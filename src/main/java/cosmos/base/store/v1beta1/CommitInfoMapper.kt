/*
 * Converts between CommitInfo and the protobuf-generated CommitInfoOuterClass.CommitInfo in both
 * directions, passing each nested store entry through StoreInfoMapper.
 */
package cosmos.base.store.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CommitInfoMapper : ProtobufTypeMapper<CommitInfo, CommitInfoOuterClass.CommitInfo> {
    override val descriptor: Descriptors.Descriptor = CommitInfoOuterClass.CommitInfo.getDescriptor()
    override val parser: Parser<CommitInfoOuterClass.CommitInfo> = CommitInfoOuterClass.CommitInfo.parser()

    override fun convert(obj: CommitInfoOuterClass.CommitInfo): CommitInfo = CommitInfo(
        version = obj.version,
        storeInfos = obj.storeInfosList.map { StoreInfoMapper.convert(it) },
    )

    override fun convert(obj: CommitInfo): CommitInfoOuterClass.CommitInfo = CommitInfoOuterClass.CommitInfo.newBuilder()
        .also {
            it.version = obj.version
            // The entries are mapped first and then added in one call, so the builder receives
            // them in list order.
            it.addAllStoreInfos(obj.storeInfos.map { StoreInfoMapper.convert(it) })
        }
        .build()
}
