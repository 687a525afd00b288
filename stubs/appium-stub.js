#!/usr/bin/env node
// STAND-IN for an Appium server together with its phone: no device, emulator or Appium driver
// can run here. AppiumManager starts it as it would start Appium (APPIUM_BINARY_PATH, --address,
// --port; /wd/hub/status). It answers only the WebDriver calls that CustomActions makes, on a
// screen of elements read from the JSON file named by the session's `app` capability:
//   {"window": {"width": 360, "height": 640},
//    "elements": [{"id": "name", "accessibilityId": "Name", "class": "Field", "text": "", "y": 80},
//                 {"id": "go", "text": "Go", "y": 160, "onClick": {"out": "Hello {name}"}}, ...]}
// An element is displayed while its y, less the scroll, lies inside the window; a swipe scrolls
// by its distance, typing appends to the element's text, and a click sets the texts of its
// onClick map, where {id} stands for the text of that element. Every call is logged.
'use strict';
const http = require('http');
const fs = require('fs');
const zlib = require('zlib');

const arg = (name, fallback) => {
	const i = process.argv.indexOf('--' + name);
	return i > 0 ? process.argv[i + 1] : fallback;
};
const ELEMENT = 'element-6066-11e4-a52e-4f735466cecf';
const sessions = {};
let nextId = 1;

function capability(body, name) {
	const w3c = (body.capabilities || {});
	for (const caps of [w3c.alwaysMatch || {}, ...(w3c.firstMatch || []), body.desiredCapabilities || {}]) {
		if (caps['appium:' + name] !== undefined) return caps['appium:' + name];
		if (caps[name] !== undefined) return caps[name];
	}
}

function find(session, using, value) {
	const els = session.screen.elements;
	const attr = (m) => m && m[1];
	switch (using) {
	case 'id': return els.filter(e => e.id === value || value.endsWith(':id/' + e.id));
	case 'accessibility id': return els.filter(e => e.accessibilityId === value);
	case 'name': return els.filter(e => e.accessibilityId === value || e.id === value);
	case 'class name': return els.filter(e => e.class === value);
	case 'xpath': {
		const text = attr(value.match(/@text=['"]([^'"]*)['"]/));
		const id = attr(value.match(/@resource-id=['"]([^'"]*)['"]/));
		const cls = attr(value.match(/^\/\/([\w.]+)/));
		return els.filter(e => (text === undefined || e.text === text) && (id === undefined || e.id === id) && (cls === undefined || e.class === cls));
	}
	case '-android uiautomator': {
		const text = attr(value.match(/\.text\("([^"]*)"\)/));
		const id = attr(value.match(/resourceId\("([^"]*)"\)/));
		return els.filter(e => (text === undefined || e.text === text) && (id === undefined || e.id === id || id.endsWith(':id/' + e.id)));
	}
	default: throw { status: 400, error: 'invalid selector', message: 'unsupported locator strategy ' + using };
	}
}

const displayed = (s, e) => !e.hidden && e.y - s.scrollY >= 0 && e.y - s.scrollY < s.screen.window.height;
const maxScroll = (s) => Math.max(0, ...s.screen.elements.map(e => e.y - s.screen.window.height + 1));
const scrollTo = (s, e) => { s.scrollY = Math.min(e.y, maxScroll(s)); };

function crc32(buf) {
	let c, crc = 0xffffffff;
	for (const b of buf) {
		c = (crc ^ b) & 0xff;
		for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
		crc = (crc >>> 8) ^ c;
	}
	return (crc ^ 0xffffffff) >>> 0;
}

function chunk(type, data) {
	const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
	const body = Buffer.concat([Buffer.from(type), data]);
	const crc = Buffer.alloc(4); crc.writeUInt32BE(crc32(body));
	return Buffer.concat([len, body, crc]);
}

// A quarter-size grey-scale picture of the screen: one dark bar per displayed element, as long
// as its text.
function screenshot(s) {
	const w = Math.ceil(s.screen.window.width / 4), h = Math.ceil(s.screen.window.height / 4);
	const rows = [];
	for (let y = 0; y < h; y++) rows.push(Buffer.concat([Buffer.from([0]), Buffer.alloc(w, 255)]));
	for (const e of s.screen.elements.filter(e => displayed(s, e))) {
		const top = Math.floor((e.y - s.scrollY) / 4);
		const len = Math.min(w - 2, 4 + 2 * String(e.text || '').length);
		for (let y = top; y < Math.min(h, top + 4); y++) rows[y].fill(40, 2, 2 + len);
	}
	const ihdr = Buffer.alloc(13);
	ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr[8] = 8; ihdr[9] = 0;
	const png = Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]), chunk('IHDR', ihdr),
		chunk('IDAT', zlib.deflateSync(Buffer.concat(rows))), chunk('IEND', Buffer.alloc(0))]);
	return png.toString('base64');
}

function element(s, id) {
	const e = s.screen.elements[Number(id)];
	if (!e) throw { status: 404, error: 'stale element reference', message: 'no element ' + id };
	return e;
}

function handle(method, path, body) {
	let m;
	if (method === 'GET' && path === '/status') return { ready: true, message: 'appium stand-in' };
	if (method === 'POST' && path === '/session') {
		const app = capability(body, 'app');
		if (!app || !fs.existsSync(app)) throw { status: 500, error: 'session not created', message: 'app not found: ' + app };
		const id = 'stub-' + nextId++;
		sessions[id] = { screen: JSON.parse(fs.readFileSync(app, 'utf8')), scrollY: 0 };
		return { sessionId: id, capabilities: { platformName: capability(body, 'platformName'), deviceName: capability(body, 'deviceName'), app } };
	}
	if (!(m = path.match(/^\/session\/([^/]+)(\/.*)?$/))) throw { status: 404, error: 'unknown command', message: path };
	const s = sessions[m[1]];
	if (!s) throw { status: 404, error: 'invalid session id', message: m[1] };
	const rest = m[2] || '';
	if (method === 'DELETE' && rest === '') { delete sessions[m[1]]; return null; }
	if (method === 'POST' && (rest === '/element' || rest === '/elements')) {
		const found = find(s, body.using, body.value).map(e => ({ [ELEMENT]: String(s.screen.elements.indexOf(e)), ELEMENT: String(s.screen.elements.indexOf(e)) }));
		if (rest === '/elements') return found;
		if (!found.length) throw { status: 404, error: 'no such element', message: body.using + '=' + body.value };
		return found[0];
	}
	if ((m = rest.match(/^\/element\/([^/]+)\/(click|value|text|displayed|enabled)$/))) {
		const e = element(s, m[1]);
		switch (m[2]) {
		case 'click':
			for (const [target, template] of Object.entries(e.onClick || {})) {
				const t = s.screen.elements.find(x => x.id === target);
				if (t) t.text = template.replace(/\{(\w+)\}/g, (_, id) => (s.screen.elements.find(x => x.id === id) || {}).text || '');
			}
			return null;
		case 'value': e.text = (e.text || '') + (body.text !== undefined ? body.text : (body.value || []).join('')); return null;
		case 'text': return e.text || '';
		case 'displayed': return displayed(s, e);
		default: return e.enabled !== false;
		}
	}
	if (method === 'GET' && /^\/window\/(rect|current\/size|[^/]+\/size)$/.test(rest)) return { x: 0, y: 0, width: s.screen.window.width, height: s.screen.window.height };
	if (method === 'GET' && rest === '/screenshot') return screenshot(s);
	if (method === 'POST' && rest === '/touch/perform') {
		const points = body.actions.filter(a => a.action === 'press' || a.action === 'moveTo').map(a => a.options);
		if (points.length >= 2) s.scrollY = Math.max(0, Math.min(maxScroll(s), s.scrollY + points[0].y - points[points.length - 1].y));
		return null;
	}
	if (method === 'POST' && (rest === '/execute/sync' || rest === '/execute')) {
		const args = body.args || [];
		if (/scrollIntoView/.test(body.script) && args[0]) scrollTo(s, element(s, args[0][ELEMENT] || args[0].ELEMENT));
		else if (body.script === 'mobile: scroll') {
			const wanted = ((args[0] || {}).predicateString || '').match(/value == '(.*)'/);
			const e = wanted && s.screen.elements.find(x => x.text === wanted[1]);
			if (!e) throw { status: 404, error: 'no such element', message: 'nothing to scroll to' };
			scrollTo(s, e);
		} else throw { status: 400, error: 'unsupported operation', message: body.script };
		return null;
	}
	throw { status: 404, error: 'unknown command', message: method + ' ' + rest };
}

http.createServer((req, res) => {
	let data = '';
	req.on('data', d => { data += d; });
	req.on('end', () => {
		const path = req.url.replace(/^\/wd\/hub/, '').replace(/\/$/, '');
		let status = 200, value;
		try {
			value = handle(req.method, path, data ? JSON.parse(data) : {});
		} catch (e) {
			if (!e.status) throw e;
			status = e.status;
			value = { error: e.error, message: e.message, stacktrace: '' };
		}
		const sent = data ? JSON.stringify(JSON.parse(data)) : '';
		console.log('[appium-stub] ' + req.method + ' ' + req.url + ' ' + status + ' ' + (sent.length > 300 ? sent.slice(0, 300) + '...' : sent));
		res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
		res.end(JSON.stringify({ value }));
	});
}).listen(Number(arg('port', 4723)), arg('address', '127.0.0.1'), () => {
	console.log('[appium-stub] listening on ' + arg('address', '127.0.0.1') + ':' + arg('port', 4723));
});
