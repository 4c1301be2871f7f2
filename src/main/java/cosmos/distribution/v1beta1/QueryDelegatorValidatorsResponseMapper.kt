/*
 * Converts in both directions between the Kotlin response class and the protobuf-generated
 * QueryOuterClass message. It also supplies the message descriptor and parser that
 * ProtobufTypeMapper expects.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorValidatorsResponseMapper :
    ProtobufTypeMapper<QueryDelegatorValidatorsResponse, QueryOuterClass.QueryDelegatorValidatorsResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorValidatorsResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegatorValidatorsResponse> =
        QueryOuterClass.QueryDelegatorValidatorsResponse.parser()

    /**
     * Copies the repeated validators field entry by entry in the same order, so an empty repeated
     * field gives an empty list.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegatorValidatorsResponse): QueryDelegatorValidatorsResponse {
        return QueryDelegatorValidatorsResponse(
            validators = obj.validatorsList.map { it }
        )
    }

    override fun convert(obj: QueryDelegatorValidatorsResponse): QueryOuterClass.QueryDelegatorValidatorsResponse {
        val builder = QueryOuterClass.QueryDelegatorValidatorsResponse.newBuilder()
        // The builder is new, so after this call it holds exactly the Kotlin list's entries, in
        // order.
        builder.addAllValidators(obj.validators.map { it })

        return builder.build()
    }
}
