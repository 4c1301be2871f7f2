/*
 * Converts in both directions between the ResponseEcho data class and the generated
 * Types.ResponseEcho by copying the one message field, and exposes that message's descriptor and
 * parser for the ProtobufTypeMapper contract.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ResponseEchoMapper : ProtobufTypeMapper<ResponseEcho, pelveza.abci.Types.ResponseEcho> {

    override val descriptor: Descriptors.Descriptor = pelveza.abci.Types.ResponseEcho.getDescriptor()

    override val parser: Parser<pelveza.abci.Types.ResponseEcho> = pelveza.abci.Types.ResponseEcho.parser()

    override fun convert(obj: pelveza.abci.Types.ResponseEcho): ResponseEcho {
        return ResponseEcho(
            message = obj.message
        )
    }

    override fun convert(obj: ResponseEcho): pelveza.abci.Types.ResponseEcho {
        return pelveza.abci.Types.ResponseEcho.newBuilder()
            .apply {
                // The generated setter rejects null, but the non-null Kotlin property always
                // supplies a string.
                message = obj.message
            }
            .build()
    }

}
