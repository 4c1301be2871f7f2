/*
 * Maps the one-field request between its Kotlin and protobuf-java forms. The descriptor and parser
 * come from the generated QueryOuterClass message, and each conversion copies the address string
 * across.
 */
package cosmos.distribution.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryDelegatorValidatorsRequestMapper : ProtobufTypeMapper<QueryDelegatorValidatorsRequest, QueryOuterClass.QueryDelegatorValidatorsRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryDelegatorValidatorsRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryDelegatorValidatorsRequest> = QueryOuterClass.QueryDelegatorValidatorsRequest.parser()

    /**
     * The string getter on the protobuf message always returns a String, so the non-null Kotlin
     * property gets a value.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegatorValidatorsRequest): QueryDelegatorValidatorsRequest {
        return QueryDelegatorValidatorsRequest(
            obj.delegatorAddress
        )
    }

    override fun convert(obj: QueryDelegatorValidatorsRequest): QueryOuterClass.QueryDelegatorValidatorsRequest {
        return QueryOuterClass.QueryDelegatorValidatorsRequest
            .newBuilder()
            .also { dsl ->
                dsl.delegatorAddress = obj.delegatorAddress
            }.build()
    }

}
