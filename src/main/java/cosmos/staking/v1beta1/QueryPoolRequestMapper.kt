/*
 * Converts between the Kotlin QueryPoolRequest and its generated protobuf message. Since the
 * message has no fields, both directions discard the input and return a new empty instance. The
 * descriptor and parser are taken from the generated message class.
 */
package cosmos.staking.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryPoolRequestMapper : ProtobufTypeMapper<QueryPoolRequest, QueryOuterClass.QueryPoolRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryPoolRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.QueryPoolRequest> =
        QueryOuterClass.QueryPoolRequest.parser()

    override fun convert(obj: QueryOuterClass.QueryPoolRequest): QueryPoolRequest {
        return QueryPoolRequest()
    }

    override fun convert(obj: QueryPoolRequest): QueryOuterClass.QueryPoolRequest {
        return QueryOuterClass.QueryPoolRequest.newBuilder()
            .build()
    }

}
