/*
 * Converts both ways between the Kotlin GetTxsEventRequest and the protobuf-java message, and
 * exposes the descriptor and parser the mapper framework needs. Nested pagination goes through
 * PageRequestMapper.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import cosmos.base.query.v1beta1.PageRequestMapper
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

public object GetTxsEventRequestMapper :
    ProtobufTypeMapper<GetTxsEventRequest, ServiceOuterClass.GetTxsEventRequest> {
  override val descriptor: Descriptors.Descriptor = ServiceOuterClass.GetTxsEventRequest.getDescriptor()

  override val parser: Parser<ServiceOuterClass.GetTxsEventRequest> =
      ServiceOuterClass.GetTxsEventRequest.parser()

  /**
   * Page and limit arrive as Java longs and become ULong through asKotlinType, and an unset
   * pagination field still yields a PageRequest built from the protobuf default instance.
   */
  override fun convert(obj: ServiceOuterClass.GetTxsEventRequest): GetTxsEventRequest =
      GetTxsEventRequest(
          events = obj.getEventsList().map { value -> value },
          pagination = PageRequestMapper.convert(obj.getPagination()),
          orderBy = OrderBy.forNumber(obj.getOrderBy().getNumber()),
          page = obj.getPage().asKotlinType,
          limit = obj.getLimit().asKotlinType,
      )

  override fun convert(obj: GetTxsEventRequest): ServiceOuterClass.GetTxsEventRequest =
      ServiceOuterClass.GetTxsEventRequest.newBuilder()
          .apply{
            addAllEvents(obj.events.map { value -> value })
            setPagination(PageRequestMapper.convert(obj.pagination))
            // The order value crosses over by its number, not its name, so both enum types must
            // use the same numbers.
            setOrderBy(ServiceOuterClass.OrderBy.forNumber(obj.orderBy.number))
            setPage(obj.page.asJavaType)
            setLimit(obj.limit.asJavaType)
          }.build()
}
