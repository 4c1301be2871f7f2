/*
 * Copies a GetRequest field by field to and from the generated QueryOuterClass.GetRequest message.
 * Each list element is handed to IndexValueMapper, and both directions keep the values in the same
 * order.
 */
package cosmos.orm.query.v1alpha1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetRequestMapper : ProtobufTypeMapper<GetRequest, QueryOuterClass.GetRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.GetRequest.getDescriptor()
    override val parser: Parser<QueryOuterClass.GetRequest> = QueryOuterClass.GetRequest.parser()

    override fun convert(obj: QueryOuterClass.GetRequest): GetRequest {
        return GetRequest(
                messageName = obj.messageName,
                index = obj.index,
                values = obj.valuesList.map { IndexValueMapper.convert(it) },
        )
    }

    override fun convert(obj: GetRequest): QueryOuterClass.GetRequest {
        return QueryOuterClass.GetRequest.newBuilder()
                .setMessageName(obj.messageName)
                .setIndex(obj.index)
                .addAllValues(obj.values.map { IndexValueMapper.convert(it) })
                .build()
    }

}
