/*
 * Converts RequestEndBlock to and from the protobuf-generated Types.RequestEndBlock. It exposes
 * the message descriptor and parser to the ProtobufTypeMapper logic used by RequestEndBlock's
 * serializer.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestEndBlockMapper : ProtobufTypeMapper<RequestEndBlock, Types.RequestEndBlock> {

    override val descriptor: Descriptors.Descriptor = Types.RequestEndBlock.getDescriptor()
    override val parser: Parser<Types.RequestEndBlock> = Types.RequestEndBlock.parser()
    override fun convert(obj: Types.RequestEndBlock): RequestEndBlock {
        return RequestEndBlock(
            height = obj.height
        )
    }

    override fun convert(obj: RequestEndBlock): Types.RequestEndBlock {
        return Types.RequestEndBlock.newBuilder().run {
            // height passes through as a Long in both directions, so any value, negatives
            // included, survives a round trip unchanged.
            height = obj.height
            build()
        }
    }
}
