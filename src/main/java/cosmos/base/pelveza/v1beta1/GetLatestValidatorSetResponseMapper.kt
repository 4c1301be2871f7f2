/*
 * Maps the latest validator set response between its Kotlin data class and the generated protobuf
 * message, one field at a time. The block height is copied as is. Each validator goes through
 * ValidatorMapper, and pagination goes through PageResponseMapper. The two convert methods mirror
 * each other, so a round trip keeps validator order.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageResponseMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetLatestValidatorSetResponseMapper :
    ProtobufTypeMapper<GetLatestValidatorSetResponse, Query.GetLatestValidatorSetResponse> {

    override fun convert(obj: Query.GetLatestValidatorSetResponse): GetLatestValidatorSetResponse =
        GetLatestValidatorSetResponse(
            blockHeight = obj.blockHeight,
            validators = obj.validatorsList.map { ValidatorMapper.convert(it) },
            pagination = PageResponseMapper.convert(obj.pagination),
        )

    override fun convert(obj: GetLatestValidatorSetResponse): Query.GetLatestValidatorSetResponse {
        // addAllValidators appends the mapped validators in list order, matching how the other
        // convert reads them.
        val builder = Query.GetLatestValidatorSetResponse.newBuilder()
            .setBlockHeight(obj.blockHeight)
            .addAllValidators(obj.validators.map { ValidatorMapper.convert(it) })
            .setPagination(PageResponseMapper.convert(obj.pagination))
        return builder.build()
    }

    override val descriptor: Descriptors.Descriptor = Query.GetLatestValidatorSetResponse.getDescriptor()

    override val parser: Parser<Query.GetLatestValidatorSetResponse> = Query.GetLatestValidatorSetResponse.parser()
}
