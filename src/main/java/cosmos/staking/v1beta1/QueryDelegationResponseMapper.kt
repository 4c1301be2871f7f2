/*
 * Converts a delegation query response between the Kotlin data class and its generated protobuf
 * message, in both directions, and exposes that message's descriptor and parser. Its single nested
 * field is converted by DelegationResponseMapper each way.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object QueryDelegationResponseMapper :
    ProtobufTypeMapper<QueryDelegationResponse, QueryOuterClass.QueryDelegationResponse> {
    public override val descriptor: Descriptors.Descriptor
        get() = QueryOuterClass.QueryDelegationResponse.getDescriptor()

    public override val parser: Parser<QueryOuterClass.QueryDelegationResponse>
        get() = QueryOuterClass.QueryDelegationResponse.parser()

    /**
     * Read path from protobuf to Kotlin: the nested delegation response goes through its own
     * mapper before the data class is built.
     */
    override fun convert(obj: QueryOuterClass.QueryDelegationResponse): QueryDelegationResponse = QueryDelegationResponse(
        delegationResponse = DelegationResponseMapper.convert(obj.delegationResponse)
    )

    override fun convert(obj: QueryDelegationResponse): QueryOuterClass.QueryDelegationResponse = QueryOuterClass.QueryDelegationResponse.newBuilder().apply {
        // The write path mirrors the read path field for field, and build() runs only after the
        // field is set.
        setDelegationResponse(DelegationResponseMapper.convert(obj.delegationResponse))
    }.build()
}
