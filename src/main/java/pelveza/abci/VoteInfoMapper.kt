/*
 * Converts vote records both ways between the Kotlin VoteInfo class and the generated protobuf
 * Types.VoteInfo message, copying signedLastBlock directly and handing the nested validator to
 * ValidatorMapper.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object VoteInfoMapper: ProtobufTypeMapper<VoteInfo, Types.VoteInfo> {
    override val descriptor: Descriptors.Descriptor = Types.VoteInfo.getDescriptor()
    override val parser: Parser<Types.VoteInfo> = Types.VoteInfo.parser()

    override fun convert(obj: Types.VoteInfo) = VoteInfo(
        validator = ValidatorMapper.convert(obj.validator),
        signedLastBlock = obj.signedLastBlock,
    )

    /**
     * Builds a new message on each call; run scopes the builder, so build() comes only after both
     * setters.
     */
    override fun convert(obj: VoteInfo): Types.VoteInfo = Types.VoteInfo.newBuilder()
        .run {
            setValidator(ValidatorMapper.convert(obj.validator))
            setSignedLastBlock(obj.signedLastBlock)

            build()
        }
}
