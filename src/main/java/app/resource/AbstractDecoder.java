/*
 * Adds no members; it only joins BaseDataFetcher to the DataFetcher interface.
 */
package app.resource;

import app.data.BaseDataFetcher;

import app.data.DataFetcher;

public abstract class AbstractDecoder extends BaseDataFetcher implements DataFetcher {}
