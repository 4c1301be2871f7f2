/*
 * Maps between the empty Kotlin and protobuf Commit requests. No fields exist, so each direction
 * builds a fresh empty object.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestCommitMapper : ProtobufTypeMapper<RequestCommit, Types.RequestCommit> {

    override val descriptor: Descriptors.Descriptor = Types.RequestCommit.getDescriptor()
    override val parser: Parser<Types.RequestCommit> = Types.RequestCommit.parser()

    override fun convert(obj: Types.RequestCommit): RequestCommit {
        // The input carries no fields, so nothing is read from it.
        return RequestCommit()
    }

    override fun convert(obj: RequestCommit): Types.RequestCommit {
        return Types.RequestCommit.newBuilder().apply {
        }.build()
    }

}
