/*
 * Maps the Kotlin response model to and from its generated QueryOuterClass message and provides
 * the message's descriptor and parser. The only field, the account, needs its own conversion step
 * through AnyMapper in each direction because the two sides use different Any types.
 */
package cosmos.auth.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import google.protobuf.AnyMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object QueryModuleAccountByNameResponseMapper :
    ProtobufTypeMapper<QueryModuleAccountByNameResponse, QueryOuterClass.QueryModuleAccountByNameResponse> {

    override val descriptor: Descriptors.Descriptor = QueryOuterClass.QueryModuleAccountByNameResponse.getDescriptor()

    override val parser: Parser<QueryOuterClass.QueryModuleAccountByNameResponse> = QueryOuterClass.QueryModuleAccountByNameResponse.parser()

    override fun convert(obj: QueryModuleAccountByNameResponse): QueryOuterClass.QueryModuleAccountByNameResponse {
        // The Kotlin Any is converted first, because the builder accepts only the protobuf Any
        // type.
        return QueryOuterClass.QueryModuleAccountByNameResponse.newBuilder().run {setAccount(AnyMapper.convert(obj.account))

            build()
        }
    }

    override fun convert(obj: QueryOuterClass.QueryModuleAccountByNameResponse): QueryModuleAccountByNameResponse {
        // The inverse step turns the protobuf Any back into the Kotlin Any before the model is
        // constructed.
        return QueryModuleAccountByNameResponse(AnyMapper.convert(obj.account))
    }


}
