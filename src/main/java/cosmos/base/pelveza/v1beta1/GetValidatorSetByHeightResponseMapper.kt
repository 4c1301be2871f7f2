/*
 * Converts a validator-set-by-height query response between the Kotlin model and its protobuf
 * message in both directions, handing each validator to ValidatorMapper and the pagination block
 * to PageResponseMapper.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetValidatorSetByHeightResponseMapper :
    ProtobufTypeMapper<GetValidatorSetByHeightResponse, Query.GetValidatorSetByHeightResponse> {
    /**
     * Descriptor and parser come straight from the generated message class, so decoding uses its
     * schema.
     */
    override val descriptor: Descriptors.Descriptor = Query.GetValidatorSetByHeightResponse.getDescriptor()

    override val parser: Parser<Query.GetValidatorSetByHeightResponse> = Query.GetValidatorSetByHeightResponse.parser()

    override fun convert(obj: Query.GetValidatorSetByHeightResponse): GetValidatorSetByHeightResponse {
        return GetValidatorSetByHeightResponse(
            blockHeight = obj.blockHeight,
            validators = obj.validatorsList.map { ValidatorMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination)
        )
    }

    override fun convert(obj: GetValidatorSetByHeightResponse): Query.GetValidatorSetByHeightResponse {
        val builder = Query.GetValidatorSetByHeightResponse.newBuilder()
        builder.blockHeight = obj.blockHeight
        // The builder is fresh, so the appended validators are the only entries in the repeated
        // field.
        builder.addAllValidators(obj.validators.map { ValidatorMapper.convert(it) })
        builder.pagination = PageResponseMapper.convert(obj.pagination)

        return builder.build()
    }
}
