/*
 * Converts VersionParams to and from its generated protobuf message, and exposes the descriptor
 * and parser the mapper framework uses to read that message.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object VersionParamsMapper : ProtobufTypeMapper<VersionParams, Params.VersionParams> {

    override val descriptor: Descriptors.Descriptor = Params.VersionParams.getDescriptor()

    override val parser: Parser<Params.VersionParams> = Params.VersionParams.parser()

    override fun convert(obj: Params.VersionParams): VersionParams = VersionParams(
        obj.app.asKotlinType
    )

    override fun convert(obj: VersionParams): Params.VersionParams =
        Params.VersionParams.newBuilder()
            .also {
                it.app = obj.app.asJavaType
            }
            .build()

}
