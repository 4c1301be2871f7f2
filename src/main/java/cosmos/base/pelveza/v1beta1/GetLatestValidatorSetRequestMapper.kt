/*
 * Converts a GetLatestValidatorSetRequest between its Kotlin form and the generated protobuf Query
 * message, in both directions. The only field is pagination, and PageRequestMapper converts it
 * each way.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.query.v1beta1.PageRequestMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object GetLatestValidatorSetRequestMapper :
    ProtobufTypeMapper<GetLatestValidatorSetRequest, Query.GetLatestValidatorSetRequest> {

    /**
     * Protobuf to Kotlin. If pagination is unset, the generated getter returns the default
     * instance, so PageRequestMapper still gets a message to convert.
     */
    override fun convert(obj: Query.GetLatestValidatorSetRequest): GetLatestValidatorSetRequest =
        GetLatestValidatorSetRequest(
            pagination = PageRequestMapper.convert(obj.pagination),
        )

    /**
     * Kotlin to protobuf. Each call builds a new message from a new builder, so calls share no
     * state.
     */
    override fun convert(obj: GetLatestValidatorSetRequest): Query.GetLatestValidatorSetRequest =
        Query.GetLatestValidatorSetRequest.newBuilder()
            .setPagination(PageRequestMapper.convert(obj.pagination))
            .build()

    /**
     * The schema and parser come straight from the generated message class, so they match the
     * message that convert produces.
     */
    override val descriptor: Descriptors.Descriptor = Query.GetLatestValidatorSetRequest.getDescriptor()

    override val parser: Parser<Query.GetLatestValidatorSetRequest> = Query.GetLatestValidatorSetRequest.parser()
}
