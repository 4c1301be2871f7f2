/*
 * Converts StoreInfo to and from the protobuf-generated CommitInfoOuterClass.StoreInfo, handing
 * the nested commit ID to CommitIDMapper.
 */
package cosmos.base.store.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object StoreInfoMapper : ProtobufTypeMapper<StoreInfo, CommitInfoOuterClass.StoreInfo> {
    override val descriptor: Descriptors.Descriptor = CommitInfoOuterClass.StoreInfo.getDescriptor()
    override val parser: Parser<CommitInfoOuterClass.StoreInfo> = CommitInfoOuterClass.StoreInfo.parser()

    override fun convert(obj: CommitInfoOuterClass.StoreInfo): StoreInfo = StoreInfo(
        name = obj.name,
        commitId = CommitIDMapper.convert(obj.commitId)
    )

    override fun convert(obj: StoreInfo): CommitInfoOuterClass.StoreInfo = CommitInfoOuterClass.StoreInfo.newBuilder()
        .also {
            it.name = obj.name
            it.commitId = CommitIDMapper.convert(obj.commitId)
        }
        .build()
}
