/*
 * Maps RequestEcho to and from the protobuf-generated Types.RequestEcho. It supplies that
 * message's descriptor and parser for use by the ProtobufTypeMapper logic behind RequestEcho's
 * serializer.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestEchoMapper : ProtobufTypeMapper<RequestEcho, Types.RequestEcho> {

    override val descriptor: Descriptors.Descriptor = Types.RequestEcho.getDescriptor()
    override val parser: Parser<Types.RequestEcho> = Types.RequestEcho.parser()
    override fun convert(obj: Types.RequestEcho): RequestEcho {
        return RequestEcho(
            message = obj.message
        )
    }

    override fun convert(obj: RequestEcho): Types.RequestEcho {
        return Types.RequestEcho.newBuilder().run {
            // Inside run, property syntax calls the builder's setter; build() then returns the
            // finished message.
            message = obj.message
            build()
        }
    }
}
