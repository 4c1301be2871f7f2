/*
 * Converts field by field between ResponseCommit and the protobuf Types.ResponseCommit message, in
 * both directions; the descriptor and parser let the mapper's serialize and deserialize work on
 * raw bytes.
 */
package pelveza.abci

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ResponseCommitMapper : ProtobufTypeMapper<ResponseCommit, Types.ResponseCommit> {

    override val descriptor: Descriptors.Descriptor = Types.ResponseCommit.getDescriptor()
    override val parser: Parser<Types.ResponseCommit> = Types.ResponseCommit.parser()

    override fun convert(obj: Types.ResponseCommit): ResponseCommit = ResponseCommit(
        obj.data.toByteArray(),
        obj.retainHeight
    )

    /**
     * run returns the builder that the last setter returns, so build is called on that builder.
     */
    override fun convert(obj: ResponseCommit): Types.ResponseCommit = Types.ResponseCommit.newBuilder().run {
        setData(ByteString.copyFrom(obj.data))
        setRetainHeight(obj.retainHeight)
    }.build()

}
