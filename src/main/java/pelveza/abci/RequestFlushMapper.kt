/*
 * Converts between the field-less RequestFlush and the protobuf Types.RequestFlush, while
 * descriptor and parser describe and parse the wire form.
 */
package pelveza.abci

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object RequestFlushMapper : ProtobufTypeMapper<RequestFlush, Types.RequestFlush> {

    override val descriptor: Descriptors.Descriptor = Types.RequestFlush.getDescriptor()

    override val parser: Parser<Types.RequestFlush> = Types.RequestFlush.parser()

    override fun convert(obj: Types.RequestFlush): RequestFlush {
        // There is no data to copy, so the input's contents are ignored and a fresh instance is
        // returned.
        return RequestFlush()
    }

    override fun convert(obj: RequestFlush): Types.RequestFlush {
        return Types.RequestFlush.newBuilder()
            .build()
    }
}
