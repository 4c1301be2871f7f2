/*
 * Maps ValidatorParams to and from the generated Params.ValidatorParams message by copying the
 * pubKeyTypes string list. The element order is kept, and an empty list maps to an empty repeated
 * field.
 */
package pelveza.types

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object ValidatorParamsMapper: ProtobufTypeMapper<ValidatorParams, Params.ValidatorParams> {

    override val descriptor: Descriptors.Descriptor = Params.ValidatorParams.getDescriptor()

    override val parser: Parser<Params.ValidatorParams> = Params.ValidatorParams.parser()

    override fun convert(obj: Params.ValidatorParams): ValidatorParams = ValidatorParams(
        obj.pubKeyTypesList.map { it }
    )

    override fun convert(obj: ValidatorParams): Params.ValidatorParams = Params.ValidatorParams.newBuilder().apply {
        addAllPubKeyTypes(obj.pubKeyTypes.map { it })
    }.build()
}
