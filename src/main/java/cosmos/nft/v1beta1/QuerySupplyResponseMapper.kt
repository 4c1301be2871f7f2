/*
 * Converts between the Kotlin QuerySupplyResponse and the generated
 * QueryOuterClass.QuerySupplyResponse, copying the single amount field each way. It takes the
 * descriptor and parser from the generated class.
 */
package cosmos.nft.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object QuerySupplyResponseMapper :
    ProtobufTypeMapper<QuerySupplyResponse, QueryOuterClass.QuerySupplyResponse> {
    override val descriptor: Descriptors.Descriptor

    override val parser: Parser<QueryOuterClass.QuerySupplyResponse>

    /**
     * asKotlinType and asJavaType bridge the ULong property and the type the generated getter and
     * builder use, so amount passes through them in both directions.
     */
    override fun convert(obj: QueryOuterClass.QuerySupplyResponse):
        cosmos.nft.v1beta1.QuerySupplyResponse = QuerySupplyResponse(amount =
            obj.amount.asKotlinType)

    override fun convert(obj: cosmos.nft.v1beta1.QuerySupplyResponse):
        QueryOuterClass.QuerySupplyResponse {
        val builder = QueryOuterClass.QuerySupplyResponse.newBuilder()
        builder.setAmount(obj.amount.asJavaType)
        return builder.build()
    }

    /**
     * The descriptor and parser are assigned once here, when the object initializes, because their
     * declarations have no initializer.
     */
    init {
        descriptor = QueryOuterClass.QuerySupplyResponse.getDescriptor()
        parser = QueryOuterClass.QuerySupplyResponse.parser()
    }
}
