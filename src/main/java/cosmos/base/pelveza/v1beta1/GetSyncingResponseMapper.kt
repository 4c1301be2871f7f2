/*
 * Converts between the Kotlin GetSyncingResponse and its generated protobuf message by copying the
 * single syncing flag each way, and exposes that message's descriptor and parser as
 * ProtobufTypeMapper requires.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object GetSyncingResponseMapper : ProtobufTypeMapper<GetSyncingResponse,
    Query.GetSyncingResponse> {
  public override val descriptor: Descriptors.Descriptor = Query.GetSyncingResponse.getDescriptor()

  public override val parser: Parser<Query.GetSyncingResponse> = Query.GetSyncingResponse.parser()

  override fun convert(obj: Query.GetSyncingResponse): GetSyncingResponse {
    // An unset proto3 bool reads as false, so a message without the field maps to syncing = false.
    return GetSyncingResponse(syncing = obj.syncing)
  }

  override fun convert(obj: GetSyncingResponse): Query.GetSyncingResponse {
    val builder = Query.GetSyncingResponse.newBuilder()
    builder.setSyncing(obj.syncing)
    return builder.build()
  }
}
