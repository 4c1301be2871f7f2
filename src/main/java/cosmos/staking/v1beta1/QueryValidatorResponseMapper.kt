/*
 * Converts between the Kotlin QueryValidatorResponse and its generated protobuf-java message in
 * both directions, delegating the single validator field to ValidatorMapper. descriptor and parser
 * give the generic mapper the message schema and a byte parser.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryValidatorResponseMapper : ProtobufTypeMapper<QueryValidatorResponse, QueryOuterClass.QueryValidatorResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryValidatorResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryValidatorResponse> = QueryOuterClass.QueryValidatorResponse.parser()

    override fun convert(obj: QueryOuterClass.QueryValidatorResponse): QueryValidatorResponse {
        return QueryValidatorResponse(
                validator = ValidatorMapper.convert(obj.validator)
        )
    }

    override fun convert(obj: QueryValidatorResponse): QueryOuterClass.QueryValidatorResponse {
        return QueryOuterClass.QueryValidatorResponse.newBuilder()
                .setValidator(ValidatorMapper.convert(obj.validator))
                .build()
    }

}
