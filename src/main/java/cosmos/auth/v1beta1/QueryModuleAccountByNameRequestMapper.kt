/*
 * Converts between the Kotlin request model and the generated QueryOuterClass message, in both
 * directions. It also exposes that message's descriptor and parser, which the ProtobufTypeMapper
 * contract requires. The serializer in QueryModuleAccountByNameRequest calls this object's
 * serialize and deserialize on the protobuf path.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryModuleAccountByNameRequestMapper :
    ProtobufTypeMapper<QueryModuleAccountByNameRequest, QueryOuterClass.QueryModuleAccountByNameRequest> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryModuleAccountByNameRequest.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryModuleAccountByNameRequest> = QueryOuterClass.QueryModuleAccountByNameRequest.parser()

    override fun convert(obj: QueryModuleAccountByNameRequest): QueryOuterClass.QueryModuleAccountByNameRequest {
        // run makes the builder the receiver, so setName can be called directly and build(), the
        // block's last expression, becomes the result.
        return QueryOuterClass.QueryModuleAccountByNameRequest.newBuilder().run {setName(obj.name)

            build()
        }
    }

    override fun convert(obj: QueryOuterClass.QueryModuleAccountByNameRequest): QueryModuleAccountByNameRequest {
        return QueryModuleAccountByNameRequest(obj.name)
    }


}
